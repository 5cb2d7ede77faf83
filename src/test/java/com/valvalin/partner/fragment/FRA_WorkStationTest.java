package com.valvalin.partner.fragment;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The work station tab and the purchase-order screens it opens. Store 2001 (chain1) has
 * 22 orders waiting (P2001–P2022, newest first: P2001, P2006, P2011, P2002, ...), approved P2101
 * (unpaid), P2102 (paid) and P2103 (refunded).
 */
public class FRA_WorkStationTest extends JobTestBase {

    /** Logs in and picks the work station tab (Robolectric's tab host gives the tab indicators no click listener). */
    private Activity workStation(String user, String password) {
        Activity main = login(user, password);
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
        waitUntil(() -> main.findViewById(R.id.message_lable) != null);
        return main;
    }

    /** Taps a work station entry and returns the list it opens, once the first page is in. */
    private Activity open(Activity main, int entry) {
        click(main, entry);
        Activity list = next(main);
        waitUntil(() -> list.findViewById(R.id.preloadingView).getVisibility() != View.VISIBLE);
        return list;
    }

    private RecyclerView recycler(Activity list) {
        return (RecyclerView) list.findViewById(R.id.xRecyclerView);
    }

    /** Rows in the list, without the refresh header and the load-more footer. */
    private int rows(Activity list) {
        return recycler(list).getAdapter().getItemCount() - 2;
    }

    /** The row at the position, scrolled into view. */
    private View row(Activity list, int position) {
        recycler(list).scrollToPosition(position + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler(list).findViewHolderForAdapterPosition(position + 1).itemView;
    }

    private String cellText(Activity list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private void tick(Activity list, int position) {
        row(list, position).findViewById(R.id.checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the end of the list, which loads the next page. */
    private void loadMore(Activity list) {
        recycler(list).smoothScrollToPosition(recycler(list).getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A text of the bottom bar (the rows have views with the same ids). */
    private String bottom(Activity list, int id) {
        return ((TextView) list.findViewById(R.id.bottom_layout).findViewById(id)).getText().toString();
    }

    /** Leaves the pending list with its back button and hands its result to the work station. */
    private void back(Activity main, Activity list) {
        click(list, R.id.left_button);
        shadowOf(main).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The badge counts the store's orders waiting for approval; the entries are open to an ORGAN02 store. */
    @Test
    public void badgeShowsPendingCount() {
        Activity main = workStation("chain1", "chain1234");
        assertEquals("22", waitForText(main, R.id.message_lable, "22"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_lable).getVisibility());
        assertEquals("优选超市(国贸店)", text(main, R.id.title_textView));
        assertTrue(main.findViewById(R.id.wait_for_approve_textView).isEnabled());
    }

    /** A store whose org code is not ORGAN02 (3001) gets the four entries disabled, and no badge. */
    @Test
    public void entriesClosedToOtherStores() {
        Activity main = workStation("market1", "market1234");
        for (int id : new int[]{R.id.wait_for_approve_textView, R.id.approved_textView, R.id.already_paid_textView, R.id.retuen_detail_textView})
            assertFalse(main.findViewById(id).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.message_lable).getVisibility());
    }

    /** Tick two orders, see their sums, approve: they are paid, the list and the badge drop to 20. */
    @Test
    public void approveAndPayCheckedOrders() {
        Activity main = workStation("chain1", "chain1234");
        waitForText(main, R.id.message_lable, "22");
        Activity list = open(main, R.id.wait_for_approve_textView);
        assertEquals(20, rows(list));
        // P2001: 5 × 42.00 + 10.00 + 5.00; P2006: 10 × 27.00 + 10.00 + 5.00
        assertEquals("订单号：P2001", cellText(list, 0, R.id.order_num_textView));
        assertEquals("225.00", cellText(list, 0, R.id.total_textView));
        assertEquals("订单号：P2006", cellText(list, 1, R.id.order_num_textView));
        tick(list, 0);
        tick(list, 1);
        assertEquals("510.00", bottom(list, R.id.total_textView));
        assertEquals("10.00", bottom(list, R.id.tax_total_textView));
        assertEquals("20.00", bottom(list, R.id.express_total_textView));

        click(list, R.id.agree_button);
        waitForToast("支付成功");
        waitUntil(() -> cellText(list, 0, R.id.order_num_textView).equals("订单号：P2011"));
        assertEquals("0", bottom(list, R.id.total_textView));

        back(main, list);
        assertEquals("20", text(main, R.id.message_lable));
    }

    /** With nothing ticked both buttons only toast; scrolling to the end loads the last page; a rejection reloads the list. */
    @Test
    public void nothingTickedLoadMoreAndReject() {
        Activity main = workStation("chain1", "chain1234");
        Activity list = open(main, R.id.wait_for_approve_textView);
        click(list, R.id.disagree_button);
        assertEquals("请选择要驳回的订单", ShadowToast.getTextOfLatestToast());
        click(list, R.id.agree_button);
        assertEquals("请选择要同意申请的订单", ShadowToast.getTextOfLatestToast());

        loadMore(list);
        waitUntil(() -> rows(list) == 22);
        assertEquals("订单号：P2022", cellText(list, 21, R.id.order_num_textView));
        assertEquals("已经是最后一条数据了.", cellText(list, 22, R.id.xlistview_footer_hint_textview)); // the footer

        tick(list, 21);
        click(list, R.id.disagree_button);
        waitUntil(() -> rows(list) == 20);
        back(main, list);
        assertEquals("21", text(main, R.id.message_lable));
    }

    /**
     * Store 6001 has nothing usable: its only order (P6001) is approved but the payment is refused.
     * The list, now empty, turns both buttons off and the badge goes.
     */
    @Test
    public void paymentRefusedAndListEmptied() {
        Activity main = workStation("boss3", "boss31234");
        waitForText(main, R.id.message_lable, "1");
        Activity list = open(main, R.id.wait_for_approve_textView);
        tick(list, 0);
        click(list, R.id.agree_button);
        waitForToast("支付失败: 账户余额不足");
        waitUntil(() -> rows(list) == 0);
        assertFalse(list.findViewById(R.id.agree_button).isEnabled());
        assertFalse(list.findViewById(R.id.disagree_button).isEnabled());
        back(main, list);
        assertEquals(View.GONE, main.findViewById(R.id.message_lable).getVisibility());
    }

    /** Pay the approved, unpaid P2101 (6 × 72.00 + 10.00 + 5.00): the row turns paid and loses its button. */
    @Test
    public void payApprovedOrder() {
        Activity main = workStation("chain1", "chain1234");
        Activity list = open(main, R.id.approved_textView);
        assertEquals(3, rows(list));
        assertEquals("订单号：P2101", cellText(list, 0, R.id.order_num_textView));
        assertEquals("447.00", cellText(list, 0, R.id.total_textView));
        assertEquals("未付款", cellText(list, 0, R.id.state_textView));
        assertEquals("已付款", cellText(list, 1, R.id.state_textView));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.pay_button).getVisibility());

        row(list, 0).findViewById(R.id.pay_button).performClick();
        waitForToast("支付成功");
        assertEquals("已付款", cellText(list, 0, R.id.state_textView));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.pay_button).getVisibility());
    }

    /** A refunded order (P2103) still shows 未付款 with a pay button; the backend refuses it. */
    @Test
    public void payRefusedForRefundedOrder() {
        Activity main = workStation("chain1", "chain1234");
        Activity list = open(main, R.id.approved_textView);
        assertEquals("订单号：P2103", cellText(list, 2, R.id.order_num_textView));
        row(list, 2).findViewById(R.id.pay_button).performClick();
        waitForToast("支付失败：订单P2103不能支付");
    }

    /**
     * P2102 was paid for 12 × 42.00 + 20.00 + 8.00 = 532.00; the supplier confirmed 10, 16.00 and 6.00
     * (442.00). The refund popup shows the differences; confirming refunds the order.
     */
    @Test
    public void applyForRefund() {
        Activity main = workStation("chain1", "chain1234");
        Activity list = open(main, R.id.already_paid_textView);
        assertEquals("已支付", text(list, R.id.title_textView));
        assertEquals("订单号：P2102", cellText(list, 0, R.id.order_num_textView));
        assertEquals("532.00", cellText(list, 0, R.id.total_textView));
        assertEquals("442.00", cellText(list, 0, R.id.total_confirm_textView));
        assertEquals("退款申请", cellText(list, 0, R.id.return_button));

        row(list, 0).findViewById(R.id.return_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退款金额：￥90.00", ((TextView) popupView(R.id.return_total_textView)).getText().toString());
        assertEquals("运费：￥4.00", ((TextView) popupView(R.id.return_express_textView)).getText().toString());
        assertEquals("税费：￥2.00", ((TextView) popupView(R.id.return_tax_textView)).getText().toString());
        assertEquals("商品退款：￥84.00", ((TextView) popupView(R.id.return_good_textView)).getText().toString());
        popupView(R.id.confirm_button).performClick();
        waitForToast("退款成功");
        waitUntil(() -> cellText(list, 0, R.id.return_button).equals("已退款"));
        assertFalse(row(list, 0).findViewById(R.id.return_button).isEnabled());
    }

    /** The button per pay state, and a fully confirmed order (P1007) whose refund of 0.00 is refused. */
    @Test
    public void refundStatesAndRefusal() {
        Activity main = workStation("boss1", "boss1234");
        Activity list = open(main, R.id.already_paid_textView);
        // P1006, P1007 paid; P1008 refunded; P1009 refund applied for
        assertEquals("已退款", cellText(list, 2, R.id.return_button));
        assertEquals("已申请退款", cellText(list, 3, R.id.return_button));
        assertFalse(row(list, 3).findViewById(R.id.return_button).isEnabled());

        assertEquals("订单号：P1007", cellText(list, 1, R.id.order_num_textView));
        row(list, 1).findViewById(R.id.return_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退款金额：￥0.00", ((TextView) popupView(R.id.return_total_textView)).getText().toString());
        popupView(R.id.confirm_button).performClick();
        waitForToast("退款失败：该订单没有可退款金额");
    }

    /**
     * Store 1001's refunds: P1008 refunded 3 of 10 × 20.00 with 3.00 freight and 1.50 tax (64.50);
     * P1009 (refund applied for) 1 of 5 × 38.00 with 1.00 tax (39.00).
     */
    @Test
    public void refundDetailList() {
        Activity main = workStation("boss1", "boss1234");
        Activity list = open(main, R.id.retuen_detail_textView);
        assertEquals(2, rows(list));
        assertEquals("订单号：P1008", cellText(list, 0, R.id.order_num_textView));
        assertEquals("已退款", cellText(list, 0, R.id.state_textView));
        assertEquals("×3", cellText(list, 0, R.id.good_amount_textView));
        assertEquals("￥20.00", cellText(list, 0, R.id.good_price_textView));
        assertEquals("3.00", cellText(list, 0, R.id.express_textView));
        assertEquals("1.50", cellText(list, 0, R.id.tax_textView));
        assertEquals("64.50", cellText(list, 0, R.id.total_textView));
        assertEquals("未退款", cellText(list, 1, R.id.state_textView));
        assertEquals("39.00", cellText(list, 1, R.id.total_textView));
    }
}
