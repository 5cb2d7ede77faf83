package com.valvalin.partner.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_BindingBankCompany;
import com.valvalin.partner.activity.ACT_BindingPersonBankCard;
import com.valvalin.partner.activity.ACT_GoodsRankingList;
import com.valvalin.partner.activity.ACT_SellerRanking;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.tools.AppLayerConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The single-store homepage, the staff and goods rankings opened from it, and its binding prompts.
 * Sales of store 1001 yesterday (seed day 1): S00001 E102 纯牛奶 45.00 + 全麦面包 12.80 = 57.80;
 * S00002 E103 红富士苹果 59.90 + 矿泉水 28.00 + 4 × 香蕉 9.90 = 127.50; the day before: S00003 E103
 * 39.60, S00004 E101 401.90.
 */
public class FRA_HomepageSingleTest extends JobTestBase {

    /** Logs in and waits until the homepage shows yesterday's sales. */
    private Activity homepage(String user, String password, String sales) {
        Activity main = login(user, password);
        waitForText(main, R.id.amount_sales_textView, sales);
        return main;
    }

    /** Taps a date label, past the double-tap guard, and sets the day in the picker it opens. */
    private void pick(Activity activity, int labelId, LocalDate day) {
        tap(activity, labelId);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's first answer is in (its preloading view hides). */
    private <T extends Activity> T loaded(T screen) {
        waitUntil(() -> screen.findViewById(R.id.preloadingView).getVisibility() != View.VISIBLE);
        return screen;
    }

    private static String label(LocalDate day) {
        return day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
    }

    /** Waits for a binding prompt and returns its text. */
    private String prompt() {
        // the account info comes in beside the card status; a user reads the prompt before tapping
        waitUntil(() -> popupView(R.id.tv_pop_details) != null && LoginManageSingleton.getInstance.getAccountInfo() != null);
        return ((TextView) popupView(R.id.tv_pop_details)).getText().toString();
    }

    @Test
    public void singleStoreDashboard() throws InterruptedException {
        Activity main = homepage("boss1", "boss1234", "185.30");
        assertEquals("鲜果便利店(朝阳店)", text(main, R.id.title_textView));
        assertEquals(GlobalConstant.yesterday, text(main, R.id.start_date_pick_textView));
        assertEquals(GlobalConstant.yesterday, text(main, R.id.end_date_pick_textView));

        // one end picked: no request, the other end asks to be picked
        LocalDate yesterday = LocalDate.now().minusDays(1), before = yesterday.minusDays(1);
        pick(main, R.id.start_date_pick_textView, before);
        assertEquals("请选择时间结束", text(main, R.id.end_date_pick_textView));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("185.30", text(main, R.id.amount_sales_textView));
        // both ends: the two days' sales, 185.30 + 39.60 + 401.90
        pick(main, R.id.end_date_pick_textView, yesterday);
        assertEquals("626.80", waitForText(main, R.id.amount_sales_textView, "626.80"));
        assertEquals(label(before), text(main, R.id.start_date_pick_textView));
        assertEquals(label(yesterday), text(main, R.id.end_date_pick_textView));
        // a bound and verified card: once its state is in, no prompt
        waitUntil(() -> LoginManageSingleton.getInstance.getTiedCardVerifyInfo() != null
                && "6222020200112233445".equals(LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getBankCardNumber()));
        assertNull(popupView(R.id.tv_pop_details));
    }

    @Test
    public void staffRanking() {
        Activity main = homepage("boss1", "boss1234", "185.30");
        click(main, R.id.sales_top_seller_textView);
        ACT_SellerRanking ranking = loaded(next(main));
        assertEquals("赵强", text(ranking, R.id.seller_top_textView));
        assertEquals("185.30", text(ranking, R.id.amount_sales_textView));
        assertEquals("员工销售数据分析（" + GlobalConstant.yesterday.replace("-", "/") + "）",
                text(ranking, R.id.sales_analysis_textView));
        // best first: 赵强 127.50 yesterday against 39.60 the day before
        assertEquals("赵强", rowText(ranking, 0, R.id.name_textView));
        assertEquals("￥39.60", rowText(ranking, 0, R.id.before_yesterday_amount_textView));
        assertEquals("￥ 127.50", rowText(ranking, 0, R.id.yesterday_amount_textView));
        assertEquals("上升221.97%", rowText(ranking, 0, R.id.up_down_textView));
        // 李娜: nothing yesterday, 401.90 the day before
        assertEquals("李娜", rowText(ranking, 2, R.id.name_textView));
        assertEquals("-", rowText(ranking, 2, R.id.up_down_textView));
        assertEquals(AppLayerConstant.SellerRankingURL, shadowOf((WebView) ranking.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void staffRankingOfStoreWithoutStaff() {
        // store 4001 has no staff: isSaler "0", so no champion, no chart and no rows
        Activity main = login("boss2", "boss21234");
        prompt();
        popupView(R.id.btn_cancel_button).performClick();
        click(main, R.id.sales_top_seller_textView);
        ACT_SellerRanking ranking = loaded(next(main));
        assertEquals("-", text(ranking, R.id.seller_top_textView));
        assertEquals("0", text(ranking, R.id.amount_sales_textView));
        assertNull(shadowOf((WebView) ranking.findViewById(R.id.webView)).getLastLoadedUrl());
        ListView list = (ListView) ranking.findViewById(R.id.listView);
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void goodsRanking() {
        Activity main = homepage("boss1", "boss1234", "185.30");
        click(main, R.id.sales_top_goods_textView);
        ACT_GoodsRankingList ranking = loaded(next(main));
        // by line money: 59.90, 45.00, 39.60, 28.00, 12.80
        String[] names = {"红富士苹果", "纯牛奶", "香蕉", "矿泉水", "全麦面包"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(String.valueOf(i + 1), rowText(ranking, i, R.id.rank_num_textView));
            assertEquals(names[i], rowText(ranking, i, R.id.good_name_textView));
        }
        assertFalse(ranking.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void dayWithoutSales() {
        // the seed's sales are within the last 10 days
        Activity main = homepage("boss1", "boss1234", "185.30");
        LocalDate quiet = LocalDate.now().minusDays(20);
        pick(main, R.id.start_date_pick_textView, quiet);
        pick(main, R.id.end_date_pick_textView, quiet);
        waitUntil(() -> "0".equals(text(main, R.id.amount_sales_textView))); // "0.00" is shown as "0"
        tap(main, R.id.sales_top_goods_textView);
        ACT_GoodsRankingList ranking = loaded(next(main));
        assertTrue(ranking.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void personalStoreWithoutCardIsAskedToBindOne() {
        Activity main = login("boss2", "boss21234");
        assertEquals("您还未绑定提现的银行卡，请绑定银行卡", prompt());
        popupView(R.id.btn_tied_card_button).performClick();
        assertTrue(next(main) instanceof ACT_BindingPersonBankCard);
        assertNull(popupView(R.id.tv_pop_details));
    }

    @Test
    public void corporateStoreWithoutAccountIsAskedToBindOne() {
        Activity main = login("corp1", "corp1234");
        assertEquals("您还未绑定提现的银行卡，请绑定银行卡", prompt());
        popupView(R.id.btn_tied_card_button).performClick();
        assertTrue(next(main) instanceof ACT_BindingBankCompany);
    }
}
