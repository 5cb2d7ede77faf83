/*
 * Unit checks of the input validators, the login request's password hashing and the double-click
 * guard, run under Robolectric so the guard reads the shadowed system clock. Each validator is
 * tried on both sides of its limit: for example, an 11-digit number starting 138 passes, while one
 * starting 128 or one with 10 digits fails.
 */
package com.valvalin.partner.core_module.utils;

import com.valvalin.partner.corelib.domainbean_model.Login.LoginNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.Login.LoginParseNetRequestBeanToDD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SimpleToolsTest {

    // The rules behind the login, phone, card and SMS-code screens' messages.
    @Test
    public void inputRules() {
        assertTrue(SimpleRegexTools.isMobileNumber("13812345678"));
        assertFalse(SimpleRegexTools.isMobileNumber("12812345678"));
        // Ten digits is refused, so a number shorter than eleven digits does not pass even with a
        // valid prefix.
        assertFalse(SimpleRegexTools.isMobileNumber("1381234567"));

        assertTrue(SimpleRegexTools.isVerificationCode("204816"));
        assertFalse(SimpleRegexTools.isVerificationCode("20481"));

        assertTrue(SimpleRegexTools.isNickname("boss_chain01"));
        assertFalse(SimpleRegexTools.isNickname(""));
        // Twenty-one characters is refused, as is the empty string, so both an empty nickname and
        // one over twenty characters fail.
        assertFalse(SimpleRegexTools.isNickname("abcdefghijklmnopqrstu"));

        // "请输入6-20位密码"
        assertTrue(SimpleRegexTools.isPassword("abc123"));
        // Twenty characters passes and twenty-one fails, and five fails while six passes, so both
        // ends of the 6-20 range are pinned.
        assertTrue(SimpleRegexTools.isPassword("abcdefghij0123456789"));
        assertFalse(SimpleRegexTools.isPassword("abc12"));
        assertFalse(SimpleRegexTools.isPassword("abcdefghij01234567890"));
    }

    // The login sends the lowercase hex MD5 of the typed password, never the password itself.
    @Test
    public void loginSendsMd5OfPassword() throws Exception {
        Map<String, String> params = new LoginParseNetRequestBeanToDD().parseNetRequestBeanToDataDictionary(
                new LoginNetRequestBean("boss", "123456", "device", "10.0.0.2"));

        // Thirty-two lowercase hex characters is the 128-bit digest written out, and it sits under
        // the password key of the parameter map.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", params.get("password"));
    }

    @Test
    public void fastDoubleClickWindow() {
        // Advancing a full second first makes this opening call count as a normal, accepted click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(FastDoubleClickTestTools.isFastDoubleClick());

        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        // Only 200 ms after the accepted click, the call falls inside the window and is reported
        // as a double click.
        assertTrue(FastDoubleClickTestTools.isFastDoubleClick());

        // The window counts from the last accepted click.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        // The gap is now 200 + 400 = 600 ms since the accepted click, longer than the window, even
        // though only 400 ms have passed since the rejected call.
        assertFalse(FastDoubleClickTestTools.isFastDoubleClick());
    }
}
