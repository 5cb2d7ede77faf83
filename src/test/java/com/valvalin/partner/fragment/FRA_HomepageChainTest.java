/*
 * Checks the chain account's homepage and the screens it opens, driving them through the
 * JobTestBase helpers (login, tap, next, waitForText, popupView, rowText). Every test logs in as
 * chain1 afresh and first waits for the all-stores sales of yesterday, 587.50 + 316.80 + 349.10 =
 * 1253.40. switchToStore2003 opens the store dashboard and picks store 2003 from its spinner
 * popup. The homepage only learns of the switch through the result that switchStore hands back to
 * it by hand.
 */
package com.valvalin.partner.fragment;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_GoodsRankingList;
import com.valvalin.partner.activity.ACT_SelectedStore;
import com.valvalin.partner.activity.ACT_StoreRanking;
import com.valvalin.partner.activity.ACT_VerifyBankCard;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.tools.AppLayerConstant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chain homepage, the store dashboard and switch, the store and goods rankings over all
 * stores, and the verify prompt. chain1's stores yesterday (seed day 1): 2001 587.50, 2002 316.80, 2003 349.10;
 * the day before: 2001 74.70, 2002 533.20, 2003 168.70.
 */
public class FRA_HomepageChainTest extends JobTestBase {

    /** Logs in as chain1 and waits until the homepage shows yesterday's sales of all stores. */
    private Activity homepage() {
        Activity main = login("chain1", "chain1234");
        // Waiting for the summed figure, not any text, makes sure yesterday's answer for all three
        // stores is in before a test goes on.
        waitForText(main, R.id.amount_sales_textView, "1253.40");
        return main;
    }

    /** Waits until the screen's first answer is in (its preloading view hides). */
    private <T extends Activity> T loaded(T screen) {
        waitUntil(() -> screen.findViewById(R.id.preloadingView).getVisibility() != View.VISIBLE);
        return screen;
    }

    /** Opens the store dashboard and switches it to store 2003 (ORGAN01, account not verified). */
    private ACT_SelectedStore switchToStore2003(Activity main) {
        tap(main, R.id.right_button);
        ACT_SelectedStore store = loaded(next(main));
        // The dashboard opens on the default store 2001, so its yesterday's 587.50 shows first.
        assertEquals("587.50", text(store, R.id.amount_sales_textView));
        click(store, R.id.spinner);
        ListView names = (ListView) popupView(R.id.listView);
        assertEquals("优选超市(中关村店)", names.getAdapter().getItem(2));
        // Position 2 (0-based) is the third name, 中关村店, which is store 2003; the item id passed is
        // the same 2.
        names.performItemClick(names.getAdapter().getView(2, null, names), 2, 2);
        // The switch is done once the figures change to store 2003's 349.10.
        waitForText(store, R.id.amount_sales_textView, "349.10");
        return store;
    }

    @Test
    public void chainDashboard() {
        Activity main = homepage();
        assertEquals(GlobalConstant.yesterday, text(main, R.id.start_date_pick_textView));
        assertEquals(GlobalConstant.yesterday, text(main, R.id.end_date_pick_textView));
        // The chart URL is built from the logged-in token, with orgId=0 while no single store is
        // chosen.
        assertEquals(AppLayerConstant.getWebMainUrl() + "?token=" + LoginManageSingleton.getInstance.getToken()
                + "&orgId=0#/lineArea", shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
        // the default store 2001 has a verified account: once its state is in, no prompt
        waitUntil(() -> LoginManageSingleton.getInstance.getTiedCardVerifyInfo() != null
                && "110060149018800099887".equals(LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getBankCardNumber()));
        // Checked only after the card state is in, so no popup here means no prompt, not a prompt
        // that has yet to arrive.
        assertNull(popupView(R.id.tv_pop_details));
    }

    @Test
    public void switchStore() {
        Activity main = homepage();
        ACT_SelectedStore store = switchToStore2003(main);
        assertEquals("优选超市(中关村店)", text(store, R.id.current_store_textView));
        // ORGAN01: no dates and no rankings
        assertFalse(store.findViewById(R.id.start_date_pick_textView).isEnabled());
        assertFalse(store.findViewById(R.id.sales_top_seller_textView).isEnabled());
        assertFalse(store.findViewById(R.id.sales_top_goods_textView).isEnabled());

        click(store, R.id.back_button);
        // The dashboard marks in its result that a store was chosen.
        assertTrue(shadowOf(store).getResultIntent().getBooleanExtra("select", false));
        // Hands the dashboard's result to the homepage's onActivityResult; the two checks below
        // hold only after the homepage sees the switch.
        shadowOf(main).receiveResult(store.getIntent(), shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        assertFalse(main.findViewById(R.id.sales_top_store_textView).isEnabled());
        assertFalse(main.findViewById(R.id.sales_top_goods_all_textView).isEnabled());

        // opened again, the dashboard shows the current store's figures
        tap(main, R.id.right_button);
        ACT_SelectedStore again = loaded(next(main));
        assertEquals("优选超市(中关村店)", text(again, R.id.current_store_textView));
        // Reopened, the dashboard starts on the store picked before, not on the default 2001.
        assertEquals("349.10", text(again, R.id.amount_sales_textView));
    }

    @Test
    public void unverifiedStoreIsAskedToVerify() {
        Activity main = homepage();
        // Only the switch matters here; the homepage reacts to it by asking for 2003's account
        // state.
        switchToStore2003(main);
        // the homepage, told of the switch, asks about 2003's account (number ending 5443)
        waitUntil(() -> popupView(R.id.tv_pop_details) != null);
        assertEquals("您还没有验证结算账户，中金支付向您尾号5443银行账户中打入一笔资金（0.01-1元钱），输入正确的打款金额，完成账户校验",
                ((TextView) popupView(R.id.tv_pop_details)).getText().toString());
        popupView(R.id.btn_tied_card_button).performClick();
        assertTrue(next(main) instanceof ACT_VerifyBankCard);
    }

    @Test
    public void storeRanking() {
        Activity main = homepage();
        tap(main, R.id.sales_top_store_textView);
        ACT_StoreRanking ranking = loaded(next(main));
        // The heading shows yesterday with its dashes turned into slashes.
        assertEquals("门店销售数据分析（" + GlobalConstant.yesterday.replace("-", "/") + "）",
                text(ranking, R.id.sales_analysis_textView));
        assertEquals("1253.40", text(ranking, R.id.amount_sales_textView));
        assertEquals(AppLayerConstant.StoreRankingURL, shadowOf((WebView) ranking.findViewById(R.id.webView)).getLastLoadedUrl());
        // best first
        assertEquals("优选超市(国贸店)", rowText(ranking, 0, R.id.name_textView));
        // The day-before amount has no space after the currency sign, while yesterday's amount on
        // the next line has one.
        assertEquals("￥74.70", rowText(ranking, 0, R.id.before_yesterday_amount_textView));
        assertEquals("￥ 587.50", rowText(ranking, 0, R.id.yesterday_amount_textView));
        // (587.50 − 74.70) / 74.70 = 512.80 / 74.70 ≈ 6.8648, shown as 686.48%.
        assertEquals("上升686.48%", rowText(ranking, 0, R.id.up_down_textView));
        assertEquals("优选超市(望京店)", rowText(ranking, 2, R.id.name_textView));
        // Rows run by yesterday's sales, 587.50, 349.10, 316.80, so row 2 is store 2002: (316.80 −
        // 533.20) / 533.20 ≈ −0.4059, shown as 下降40.59%.
        assertEquals("下降40.59%", rowText(ranking, 2, R.id.up_down_textView));
    }

    @Test
    public void goodsRankingOfAllStores() {
        Activity main = homepage();
        tap(main, R.id.sales_top_goods_all_textView);
        ACT_GoodsRankingList ranking = loaded(next(main));
        // line money of all three stores: 419.30, 299.40, 216.00, 140.00, 90.00, 51.20, 49.50
        String[] names = {"红富士苹果", "东北大米", "土鸡蛋", "矿泉水", "纯牛奶", "全麦面包", "香蕉"};
        // Goods are ranked by line money summed over all three stores, so each name's row index
        // follows the order of the amounts above.
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], rowText(ranking, i, R.id.good_name_textView));
    }
}
