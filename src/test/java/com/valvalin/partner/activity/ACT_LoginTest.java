package com.valvalin.partner.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.fragment.FRA_HomepageChain;
import com.valvalin.partner.fragment.FRA_HomepageMarket;
import com.valvalin.partner.fragment.FRA_HomepageSingle;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ACT_LoginTest extends JobTestBase {

    // A single-store boss logs in and lands on ACT_Main with his store's dashboard.
    @Test
    public void logInOpensMainWithTheStoresHomepage() {
        Activity login = launch();
        type(login, R.id.user_editText, "boss1");
        type(login, R.id.password_editText, "boss1234");
        click(login, R.id.login_button);
        Activity main = next(login);

        assertTrue(login.isFinishing());
        assertTrue(main instanceof ACT_Main);
        assertTrue(homepage(main) instanceof FRA_HomepageSingle);
        assertEquals("鲜果便利店(朝阳店)", text(main, R.id.title_textView)); // seed: boss1's store 1001
    }

    // The user type from the login answer picks the homepage fragment.
    @Test
    public void userTypeChoosesTheHomepage() {
        assertTrue(homepage(login("chain1", "chain1234")) instanceof FRA_HomepageChain);
        assertTrue(homepage(login("market1", "market1234")) instanceof FRA_HomepageMarket);
    }

    // A tap on the untouched form asks for the account; afterwards the button waits for
    // both fields, and a field left with bad input shows its tip.
    @Test
    public void loginWaitsForValidFields() {
        Activity login = launch();
        click(login, R.id.login_button);
        waitForToast("请输入正确的账号");

        View button = login.findViewById(R.id.login_button);
        type(login, R.id.user_editText, "boss1");
        type(login, R.id.password_editText, "boss");
        assertFalse(button.isEnabled());
        login.findViewById(R.id.password_editText).requestFocus();
        login.findViewById(R.id.user_editText).requestFocus();
        assertEquals(View.VISIBLE, login.findViewById(R.id.password_tips).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.username_tips).getVisibility());

        type(login, R.id.password_editText, "boss1234");
        assertTrue(button.isEnabled());
    }

    // A wrong password shows the server's message; a user without stores is refused, and
    // with auto-login ticked the next start still asks to log in.
    @Test
    public void refusedLoginsStayOnTheScreen() {
        Activity login = launch();
        click(login, R.id.checkbox_auto_login);
        type(login, R.id.user_editText, "boss1");
        type(login, R.id.password_editText, "wrong-password");
        click(login, R.id.login_button);
        waitForToast("密码错误");

        type(login, R.id.user_editText, "nostore");
        type(login, R.id.password_editText, "nostore123");
        tap(login, R.id.login_button);
        waitForToast("您没有门店，无法登录");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(launch() instanceof ACT_Login);
    }

    // Forgot password opens the hotline screen, whose number opens the dialer.
    @Test
    public void forgotPasswordDialsTheHotline() {
        Activity login = launch();
        click(login, R.id.forget_password_textView);
        Activity forget = next(login);
        assertTrue(forget instanceof ACT_ForgetPassword);

        String number = text(forget, R.id.phone_number);
        click(forget, R.id.phone_number);
        Intent dial = shadowOf(forget).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    private Object homepage(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.tabcontainer);
    }
}
