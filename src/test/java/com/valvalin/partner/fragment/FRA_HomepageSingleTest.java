package com.valvalin.partner.fragment;

import android.app.Activity;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * J06, J11, J12 (from the single-store homepage) and J13's prompts.
 */
public class FRA_HomepageSingleTest extends JobTestBase {

    @Test
    public void singleStoreDashboard() {
        Activity main = login("boss1", "boss1234");
        // store 1001 yesterday: S00001 (45.00 + 12.80) + S00002 (59.90 + 28.00 + 4 × 9.90)
        assertEquals("185.30", waitForText(main, R.id.amount_sales_textView, "185.30"));
        assertEquals("鲜果便利店(朝阳店)", text(main, R.id.title_textView));
        assertEquals(GlobalConstant.yesterday, text(main, R.id.start_date_pick_textView));
        assertEquals(GlobalConstant.yesterday, text(main, R.id.end_date_pick_textView));
    }
}
