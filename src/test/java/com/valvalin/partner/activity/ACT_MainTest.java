/*
 * Robolectric tests of the main screen after login: the update offer from the version check, the
 * forced-update dialog, the three tabs, quitting with a double back press, and the return to login
 * once another device logs in with the same account. Each test drives real activities through
 * inherited helpers such as login, launch, waitUntil and the backend stub. The version tests
 * publish a version on the backend, log in, and then wait until AppNewVersionTestSingleton holds a
 * different response object, which shows that the check has answered. They also compare against
 * the application's latest popup window, which persists across logins within a test.
 */
package com.valvalin.partner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_ForceUpdate;
import com.valvalin.partner.core_module.app_version.AppLatestVersionInfo.AppLatestVersionInfoNetRespondBean;
import com.valvalin.partner.core_module.app_version.AppNewVersionTestSingleton;
import com.valvalin.partner.core_module.utils.SimpleMD5Tools;
import com.valvalin.partner.corelib.app_config.MyAppConfigManage;
import com.valvalin.partner.fragment.FRA_HomepageSingle;
import com.valvalin.partner.fragment.FRA_UserCenter;
import com.valvalin.partner.fragment.FRA_WorkStation;
import com.valvalin.partner.tools.AppLayerConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ACT_MainTest extends JobTestBase {

    /**
     * Data URI that the confirm or upgrade button must put on the started intent; both version
     * tests compare against it.
     */
    private static final String MARKET = "market://details?id=com.valvalin.partner";

    // After login the version check finds the seed's newer version and offers it; confirm
    // opens the market.
    @Test
    public void newVersionIsOfferedAfterLogin() {
        Activity main = login("boss1", "boss1234");
        // Polls until a popup is showing, so the asynchronous version check has already answered.
        PopupWindow notice = waitForPopup();
        notice.getContentView().findViewById(R.id.confirm_button).performClick();

        assertEquals(MARKET, shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(notice.isShowing());

        // the next start of this version offers it no more
        AppLatestVersionInfoNetRespondBean before = AppNewVersionTestSingleton.getInstance.getAppLatestVersionInfo();
        // The activity returned by this second login is not needed; the test only checks what the
        // version check shows.
        login("boss1", "boss1234");
        // The singleton's response is compared by identity, so a new bean means the second check
        // has finished.
        waitUntil(() -> AppNewVersionTestSingleton.getInstance.getAppLatestVersionInfo() != before);
        // The latest popup is still the first one, so the second start created no new popup.
        assertSame(notice, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    // The installed version again shows nothing; a forced update blocks the screen until
    // the user upgrades.
    @Test
    public void forcedUpdateCannotBeDismissed() {
        // The app config must be read by a launch before getAppVersionCode returns the installed
        // value.
        launch(); // reads the installed version
        String installed = String.valueOf(MyAppConfigManage.getInstance.getAppConfig().getAppVersionCode());
        // Publishing the installed code with flag "0" must produce no popup at all, which the
        // assertNull checks.
        backend.publishVersion("1.0", installed, "0");
        AppLatestVersionInfoNetRespondBean before = AppNewVersionTestSingleton.getInstance.getAppLatestVersionInfo();
        login("boss1", "boss1234");
        waitUntil(() -> AppNewVersionTestSingleton.getInstance.getAppLatestVersionInfo() != before);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // One code above the installed one with flag "1", e.g. installed 12 gives 13, triggers the
        // forced dialog instead of the popup.
        backend.publishVersion("9.0", String.valueOf(Integer.parseInt(installed) + 1), "1");
        FragmentActivity forced = (FragmentActivity) login("boss1", "boss1234");
        // The dialog arrives asynchronously as a support fragment tagged "newAppVersionAlert".
        waitUntil(() -> forced.getSupportFragmentManager().findFragmentByTag("newAppVersionAlert") != null);
        DialogFragment dialog = (DialogFragment) forced.getSupportFragmentManager().findFragmentByTag("newAppVersionAlert");
        assertTrue(dialog instanceof DIALOG_ForceUpdate);
        assertFalse(dialog.isCancelable());
        dialog.getDialog().findViewById(R.id.force_update_upgrade_button).performClick();
        assertEquals(MARKET, shadowOf(forced).getNextStartedActivity().getDataString());
        // Upgrading opens the market but leaves the dialog showing, so the app stays blocked.
        assertTrue(dialog.getDialog().isShowing());
    }

    // Three tabs; each shows its fragment.
    @Test
    public void tabsShowTheirScreens() {
        FragmentActivity main = (FragmentActivity) login("boss1", "boss1234");
        TabHost tabs = (TabHost) main.findViewById(R.id.tabhost);
        // The tab tags differ from their labels: "Fans" is the 工作台 tab, and "Headlines" is the
        // default one.
        assertEquals("首页", label(tabs, "Headlines"));
        assertEquals("工作台", label(tabs, "Fans"));
        assertEquals("我的", label(tabs, "UserCenter"));
        assertTrue(shown(main) instanceof FRA_HomepageSingle);

        tabs.setCurrentTabByTag("Fans");
        // Running the main looper lets the posted fragment change finish before shown() reads the
        // container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof FRA_WorkStation);
        tabs.setCurrentTabByTag("UserCenter");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof FRA_UserCenter);
    }

    // Back once warns; back again (within 2 s) quits.
    @Test
    public void secondBackWithinTwoSecondsQuits() {
        Activity main = login("boss1", "boss1234");
        main.onBackPressed();
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes right after the first, well inside the two-second window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // When the account logs in on another device, the next request gets 401/501 and the
    // app sends the user back to the login screen; auto-login, still ticked there, holds.
    @Test
    public void tokenInvalidSendsBackToLogin() throws IOException {
        Activity login = launch();
        click(login, R.id.checkbox_auto_login);
        type(login, R.id.user_editText, "boss1");
        type(login, R.id.password_editText, "boss1234");
        click(login, R.id.login_button);
        // Builds the real ACT_Main from the intent that the login screen started.
        ActivityController<ACT_Main> controller = mainOpenedBy(login);
        ACT_Main main = controller.get();

        // This login replaces the app's session on the backend, so the tab switch that follows is
        // refused.
        logInElsewhere("boss1", "boss1234");
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("UserCenter");
        waitForToast("该账号已在其他设备登录");

        // ACT_Main is singleTask: the system hands the intent to the running instance.
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(ACT_Main.class.getName(), again.getComponent().getClassName());
        // Redelivering the intent is what makes ACT_Main start ACT_Login and finish itself.
        controller.newIntent(again);
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(ACT_Login.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Destroying the controller completes the lifecycle; the loop that follows drains extra
        // starts caused by other refused responses.
        controller.pause().stop().destroy();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the other refused answers' starts

        // Builds the login screen from the exact intent sent, so the auto-login checkbox state
        // carries over.
        Activity relogin = Robolectric.buildActivity(ACT_Login.class, toLogin).setup().get();
        assertTrue(((CheckBox) relogin.findViewById(R.id.checkbox_auto_login)).isChecked());
        type(relogin, R.id.user_editText, "boss1");
        type(relogin, R.id.password_editText, "boss1234");
        tap(relogin, R.id.login_button);
        waitUntil(relogin::isFinishing);
        // With auto-login kept, a fresh launch skips the login screen.
        assertTrue(launch() instanceof ACT_Main);
    }

    /**
     * Reads the latest popup again after the wait, because the lambda's local value cannot escape
     * it.
     */
    private PopupWindow waitForPopup() {
        waitUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private ActivityController<ACT_Main> mainOpenedBy(Activity login) {
        // peek does not consume the intent; the get call below then takes it to build the
        // activity.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ACT_Main.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** The same account logging in from another phone; the stand-in then drops the app's token. */
    private void logInElsewhere(String username, String password) throws IOException {
        // The password is hashed with SimpleMD5Tools before it is posted as the userName and
        // password form fields.
        FormBody form = new FormBody.Builder().add("userName", username)
                .add("password", SimpleMD5Tools.getMd5(password)).build();
        // Only the side effect on the backend matters; the response is closed unread.
        new OkHttpClient().newCall(new Request.Builder()
                .url(AppLayerConstant.getAppMainUrl() + "/v1/boss/user/login").post(form).build()).execute().close();
    }

    /**
     * Tab indicator text is reachable only through the shadow TabSpec's indicator view.
     */
    private static String label(TabHost tabs, String tag) {
        ShadowTabHost shadowTabs = Shadow.extract(tabs);
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowTabs.getSpecByTag(tag));
        View indicator = spec.getIndicatorAsView();
        return ((TextView) indicator.findViewById(R.id.label)).getText().toString();
    }

    /**
     * The fragment that the TabHost currently shows in tabcontainer.
     */
    private static Object shown(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.tabcontainer);
    }
}
