package com.valvalin.partner.corelib.project_module;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.valvalin.partner.activity.ACT_Launcher;
import com.valvalin.partner.activity.ACT_Login;
import com.valvalin.partner.activity.ACT_Main;
import com.valvalin.partner.corelib.domainbean_model.Login.LoginNetRespondBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginManageSingletonTest {

    // Each launch sets the singletons up again from disk, as a restart does, and routes on the
    // stored login and its auto-login flag.
    @Test
    public void loginKeptOnDiskAcrossRestarts() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertEquals(ACT_Login.class.getName(), launch().getComponent().getClassName());

        LoginNetRespondBean login = new Gson().fromJson(
                "{\"token\":\"t-42\",\"storeNum\":1,\"orgId\":\"7\",\"orgName\":\"一号店\",\"orgCode\":\"S7\"}",
                LoginNetRespondBean.class);
        login.setAutoLogin(true);
        LoginManageSingleton.getInstance.updateLoginUserInfo(login);

        assertEquals(ACT_Main.class.getName(), launch().getComponent().getClassName());
        assertEquals("t-42", LoginManageSingleton.getInstance.getToken());
        assertEquals("一号店", LoginManageSingleton.getInstance.getCurrentStore().getOrgName());

        LoginManageSingleton.getInstance.logout();

        assertEquals(ACT_Login.class.getName(), launch().getComponent().getClassName());
    }

    private Intent launch() {
        ACT_Launcher launcher = Robolectric.buildActivity(ACT_Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(launcher).getNextStartedActivity();
    }
}
