/*
 * Checks two user-center entries for the logged-in store owner. One opens a screen whose web view
 * last loaded the about URL constant. The other shows a hotline and, when it is tapped, starts a
 * dial intent for that number. Both tests go through open, which logs in, switches to the user
 * center, taps the given entry and returns the activity that entry started.
 */
package com.valvalin.partner.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.tools.AppLayerConstant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The About and customer service entries of the user center. */
public class UserCenterEntriesTest extends JobTestBase {

    // About shows the about-us web page.
    @Test
    public void aboutShowsTheAboutPage() {
        Activity about = open(R.id.about_layout);
        assertTrue(about instanceof ACT_About);
        assertEquals("关于我们", text(about, R.id.title_textView));
        // The shadow WebView records the last URL handed to it, so this checks which address the
        // screen asked for, compared against the constant rather than a literal.
        assertEquals(AppLayerConstant.AboutURL, shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // Customer service shows the hotline; a tap opens the dialer with it.
    @Test
    public void serviceDialsTheHotline() {
        Activity service = open(R.id.service_layout);
        assertTrue(service instanceof ACT_Service);
        assertEquals("客服中心", text(service, R.id.title_textView));

        // The number is read from the screen, so the expected tel: URI follows whatever hotline
        // the layout shows.
        String number = text(service, R.id.phone_number);
        click(service, R.id.phone_number);
        // getNextStartedActivity takes the next intent recorded by the shadow activity, which is
        // the one started by the click above.
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    private Activity open(int entry) {
        Activity main = login("boss1", "boss1234");
        userCenter(main);
        tap(main, entry);
        return next(main);
    }
}
