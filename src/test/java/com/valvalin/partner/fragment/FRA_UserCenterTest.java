package com.valvalin.partner.fragment;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_Withdraw;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user center tab, its balances from userInfo and the gates on its money buttons.
 */
public class FRA_UserCenterTest extends JobTestBase {

    /** Pulls the user center's list down from its top and lets go. */
    private void pull(Activity main) {
        android.view.View list = main.findViewById(R.id.listView);
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            long now = SystemClock.uptimeMillis();
            list.onTouchEvent(MotionEvent.obtain(now, now, step[0], 10, step[1], 0));
        }
    }

    /** Taps a button past the double-tap guard and returns the toast it shows, if any. */
    private String tapForToast(Activity main, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();
        click(main, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Store 1001: 12580.00 in all, 10000.00 of it usable and 2580.00 frozen; withdraw opens. */
    @Test
    public void showsStoreAndBalances() {
        Activity main = login("boss1", "boss1234");
        userCenter(main);
        assertEquals("12580.00", text(main, R.id.total_asset_textView));
        assertEquals("10000.00", text(main, R.id.withdraw_amount_textView));
        assertEquals("2580.00", text(main, R.id.freeze_textView));
        assertEquals("鲜果便利店(朝阳店)", text(main, R.id.store_name_textView));
        assertEquals("13800000001", text(main, R.id.user_phone_number));

        assertNull(tapForToast(main, R.id.withdraw_button));
        assertEquals(ACT_Withdraw.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Store 3001 has no fund account open: every money entry only says so. */
    @Test
    public void moneyButtonsNeedAFundAccount() {
        Activity main = login("market1", "market1234");
        userCenter(main);
        for (int id : new int[]{R.id.recharge_button, R.id.withdraw_button, R.id.trade_button, R.id.transfer_button, R.id.asset_button, R.id.card_layout})
            assertEquals("您还未开通资金账户，暂时无法使用此功能", tapForToast(main, id));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Store 6001's whole balance (300.00) is frozen: withdraw says there is nothing to take out. */
    @Test
    public void withdrawNeedsAUsableBalance() {
        Activity main = login("boss3", "boss31234");
        userCenter(main);
        assertEquals("0.00", text(main, R.id.withdraw_amount_textView));
        assertEquals("您的可提现金额为0，无法提取", tapForToast(main, R.id.withdraw_button));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A pull to refresh that cannot reach the backend shows zeros and asks to refresh again. */
    @Test
    public void pullToRefreshWithoutBackend() {
        Activity main = login("boss1", "boss1234");
        userCenter(main);
        int port = backend.port();
        backend.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        pull(main);
        waitForToast("获取资金信息失败，请刷新重新");
        assertEquals("0", text(main, R.id.total_asset_textView));
        assertEquals("0", text(main, R.id.withdraw_amount_textView));
        assertEquals("0", text(main, R.id.freeze_textView));
    }
}
