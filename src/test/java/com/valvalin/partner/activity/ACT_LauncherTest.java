/*
 * Tests how ACT_Launcher routes, built on JobTestBase's launch, type, click and next helpers. One
 * test logs in twice to show that a stored login reaches ACT_Main only after the auto-login box
 * was ticked. The other denies the storage permissions, feeds a refusal for every requested
 * permission back into the launcher, and expects a toast and the launcher finishing.
 */
package com.valvalin.partner.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ACT_LauncherTest extends JobTestBase {

    // A fresh install asks to log in; a stored login opens ACT_Main on the next start only
    // while auto-login was ticked.
    @Test
    public void startRoutesByStoredLoginAndAutoLogin() {
        Activity login = launch();
        assertTrue(login instanceof ACT_Login);
        logIn(login);
        Activity again = launch();
        assertTrue(again instanceof ACT_Login); // stored, but auto-login was not ticked

        // Auto-login is ticked before the second login; the launch after that login then goes to
        // ACT_Main.
        click(again, R.id.checkbox_auto_login);
        logIn(again);
        assertTrue(launch() instanceof ACT_Main);
    }

    // Refused storage permissions stop the app with a hint.
    @Test
    public void refusedPermissionsStopTheApp() {
        // Both permissions are denied before the launcher is built, and setup() runs its
        // lifecycle, so its permission request is recorded on its shadow.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ACT_Launcher launcher = Robolectric.buildActivity(ACT_Launcher.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // One PERMISSION_DENIED entry for each requested permission, so the results array matches
        // the request in length.
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Robolectric does not answer the request itself, so the callback is called directly with
        // the request's own code and permissions.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);

        assertEquals("您需要开启权限,并重启应用", ShadowToast.getTextOfLatestToast());
        assertTrue(launcher.isFinishing());
    }

    private void logIn(Activity login) {
        type(login, R.id.user_editText, "boss1");
        type(login, R.id.password_editText, "boss1234");
        click(login, R.id.login_button);
        // Each login must open ACT_Main, so a failed login stops the test here rather than at a
        // later launch.
        assertTrue(next(login) instanceof ACT_Main);
    }
}
