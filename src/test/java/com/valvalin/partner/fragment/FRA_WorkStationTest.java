package com.valvalin.partner.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TabHost;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * J14–J18: the work station tab and the purchase-order screens it opens.
 */
public class FRA_WorkStationTest extends JobTestBase {

    /** Logs in and picks the work station tab. */
    private Activity workStation(String user, String password) {
        Activity main = login(user, password);
        System.out.println("DBG " + main + " tabs=" + ((TabHost) main.findViewById(R.id.tabhost)).getTabWidget().getTabCount()
            + " type=" + com.valvalin.partner.corelib.project_module.LoginManageSingleton.getInstance.getUserType());
        ((TabHost) main.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        return main;
    }

    @Test
    public void badgeShowsPendingCount() {
        Activity main = workStation("chain1", "chain1234");
        assertEquals("12", waitForText(main, R.id.message_lable, "12"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_lable).getVisibility());
    }
}
