package com.valvalin.partner.activity;

import android.app.Activity;
import android.widget.PopupWindow;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.core_module.utils.AppConfig;
import com.valvalin.partner.corelib.app_config.MyAppConfigManage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ACT_SettingTest extends JobTestBase {

    // The version row shows the installed version; a tap checks by hand: it asks the server and offers
    // the update on any answer, even the installed version; with no market app, confirm says so.
    @Test
    public void versionCheckOffersUpdate() {
        Activity main = login("boss1", "boss1234");
        AppConfig installed = MyAppConfigManage.getInstance.getAppConfig();
        backend.publishVersion(installed.getAppVersionName(), String.valueOf(installed.getAppVersionCode()), "0");
        Activity setting = setting(main);
        assertEquals("V" + installed.getAppVersionName(), text(setting, R.id.version_textView));

        tap(setting, R.id.version_textView);
        waitUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().getContext() == setting;
        });
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirm_button).performClick();
        waitForToast("您的手机没有安装Android应用市场");
    }

    // The row shows the cache size; a tap clears it.
    @Test
    public void clearCacheEmptiesTheCache() throws IOException {
        Activity main = login("boss1", "boss1234");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/1.0");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024 + 512]);
        }
        Activity setting = setting(main);
        assertEquals("3.5K", text(setting, R.id.clear_cache_textView));

        click(setting, R.id.clear_cache_textView);
        waitForToast("缓存已清理");
        assertEquals("0.0K", text(setting, R.id.clear_cache_textView));
        assertFalse(cached.exists());
    }

    // Logout closes the main screen, forgets the login and opens the login screen; the next
    // start asks to log in again even with auto-login ticked.
    @Test
    public void logoutForgetsTheLogin() {
        Activity login = launch();
        click(login, R.id.checkbox_auto_login);
        type(login, R.id.user_editText, "boss1");
        type(login, R.id.password_editText, "boss1234");
        click(login, R.id.login_button);
        Activity main = next(login);
        Activity setting = setting(main);

        click(setting, R.id.logout_button);
        assertTrue(next(setting) instanceof ACT_Login);
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        assertTrue(launch() instanceof ACT_Login);
    }

    private Activity setting(Activity main) {
        userCenter(main);
        tap(main, R.id.setting_layout);
        return next(main);
    }
}
