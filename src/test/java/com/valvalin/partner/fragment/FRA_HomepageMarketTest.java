/*
 * Logs in as a marketer and checks that the homepage is the FRA_HomepageMarket fragment and that
 * its figures keep their placeholders "0" and "-".
 */
package com.valvalin.partner.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A marketer's homepage is the report layout; its presenter loads nothing, so the figures
 * keep their placeholders.
 */
public class FRA_HomepageMarketTest extends JobTestBase {

    @Test
    public void marketerHomepage() {
        FragmentActivity main = (FragmentActivity) login("market1", "market1234");
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof FRA_HomepageMarket);
        // Checked right after login without any wait: nothing is requested, so the preloading view
        // is already gone.
        assertEquals(View.GONE, main.findViewById(R.id.preloadingView).getVisibility());
        assertEquals("0", text(main, R.id.amount_report_textView));
        assertEquals("-", text(main, R.id.gold_report_textView));
        assertEquals("-", text(main, R.id.silver_report_textView));
        assertEquals("-", text(main, R.id.bronze_report_textView));
    }
}
