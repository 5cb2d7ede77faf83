package com.valvalin.partner.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.controls.CELL_ShopAsset;
import com.valvalin.partner.controls.CELL_TradeDetail;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The chain's store assets and transfers between its stores. chain1's current store is
 * 2001 优选超市(国贸店) (usable 50000.00); the others are 2002 望京店 (8000.00) and 2003 中关村店 (3000.00).
 */
public class ACT_AssetTransferListTest extends JobTestBase {

    private Activity main;

    /** Logs in as the chain boss and opens a screen from the user center. */
    private Activity open(int button) {
        main = login("chain1", "chain1234");
        userCenter(main);
        tap(main, button);
        return next(main);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The asset cards the recycler view shows, one per store. */
    private static List<CELL_ShopAsset> cards(Activity asset) {
        RecyclerView recycler = (RecyclerView) asset.findViewById(R.id.xRecyclerView);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        List<CELL_ShopAsset> cards = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) if (recycler.getChildAt(i) instanceof CELL_ShopAsset) cards.add((CELL_ShopAsset) recycler.getChildAt(i));
        return cards;
    }

    /** The transfer list's rows (the stores other than the current one) as the adapter makes them. */
    private static List<View> rows(Activity list) {
        ListView listView = (ListView) list.findViewById(R.id.listView);
        List<View> rows = new ArrayList<>();
        for (int i = listView.getHeaderViewsCount(); i < listView.getAdapter().getCount() - listView.getFooterViewsCount(); i++)
            rows.add(listView.getAdapter().getView(i, null, listView));
        return rows;
    }

    /** Taps the row of the index-th store of the transfer list and returns the transfer screen it opens. */
    private Activity tapRow(Activity list, int index) {
        ListView listView = (ListView) list.findViewById(R.id.listView);
        listView.performItemClick(null, index + listView.getHeaderViewsCount(), index);
        return next(list);
    }

    /** Taps transfer and confirms the success page. */
    private void transfer(Activity transfer) {
        tap(transfer, R.id.transfer_button);
        Activity result = next(transfer);
        assertEquals("转账成功", text(result, R.id.result_textView));
        assertTrue(transfer.isFinishing());
        tap(result, R.id.confirm_button);
    }

    /** A card per store, the current one first and marked; its neighbour's transfer-in button moves money in, and the cards reload. */
    @Test
    public void storeAssets() {
        final Activity asset = open(R.id.asset_button);
        waitUntil(() -> cards(asset).size() == 3);
        List<CELL_ShopAsset> cards = cards(asset);
        assertEquals("优选超市(国贸店)", text(cards.get(0), R.id.tv_shop_name));
        assertEquals("￥56000.00", text(cards.get(0), R.id.tv_sum_price));
        assertEquals("￥50000.00", text(cards.get(0), R.id.tv_usable_price));
        assertEquals(View.VISIBLE, cards.get(0).findViewById(R.id.tv_current_shop).getVisibility());
        assertEquals(View.GONE, cards.get(0).findViewById(R.id.btn_shift_to).getVisibility());
        assertEquals("优选超市(望京店)", text(cards.get(1), R.id.tv_shop_name));
        assertEquals("￥8000.00", text(cards.get(1), R.id.tv_usable_price));

        cards.get(1).findViewById(R.id.btn_shift_to).performClick();
        Activity in = next(asset);
        assertEquals("优选超市(望京店)", text(in, R.id.transfer_out_store));
        assertEquals("优选超市(国贸店)", text(in, R.id.transfer_in_store));
        assertFalse(in.findViewById(R.id.transfer_button).isEnabled()); // until an amount is typed
        type(in, R.id.amount_editText, "100");
        transfer(in);
        waitUntil(() -> text(cards(asset).get(1), R.id.tv_usable_price).equals("￥7900.00"));
        assertEquals("￥50100.00", text(cards(asset).get(0), R.id.tv_usable_price));
    }

    /** Out of the current store into 望京店; the list and the user center reload, and the trade list has the bill. */
    @Test
    public void transferOutToAnotherStore() {
        final Activity list = open(R.id.transfer_button);
        waitUntil(() -> rows(list).size() == 2);
        assertEquals("当前门店：优选超市(国贸店)", text(list, R.id.current_store_textView));
        assertEquals("优选超市(望京店)", text(rows(list).get(0), R.id.store_name_textView));
        assertEquals("8000.00", text(rows(list).get(0), R.id.asset_textView));

        tap(list, R.id.out_item);
        Activity out = tapRow(list, 0);
        assertEquals("优选超市(国贸店)", text(out, R.id.transfer_out_store));
        assertEquals("￥50000.00", text(out, R.id.transfer_out_amount_textView));
        assertEquals("优选超市(望京店)", text(out, R.id.transfer_in_store));
        assertFalse(out.findViewById(R.id.transfer_button).isEnabled());
        type(out, R.id.amount_editText, "500");
        transfer(out);
        waitUntil(() -> text(rows(list).get(0), R.id.asset_textView).equals("8500.00"));
        waitForText(main, R.id.withdraw_amount_textView, "49500.00");

        tap(main, R.id.trade_button);
        final Activity trade = next(main);
        waitUntil(() -> ((ListView) trade.findViewById(R.id.listView)).getAdapter().getCount() > 2);
        ListView bills = (ListView) trade.findViewById(R.id.listView);
        View today = bills.getAdapter().getView(bills.getHeaderViewsCount(), null, bills);
        assertEquals(LocalDate.now().toString(), text(today, R.id.trade_list_date_textView));
        CELL_TradeDetail bill = (CELL_TradeDetail) ((ViewGroup) today.findViewById(R.id.trade_list_cells_layout)).getChildAt(0);
        assertEquals("转出", text(bill, R.id.type_textView));
        assertEquals("- ￥500.00", text(bill, R.id.amount_textView));
    }

    /** An amount of 0 is refused, and one over the out store's balance is cut to it (In tab: 中关村店 into the current store). */
    @Test
    public void zeroAndOverBalanceAmounts() {
        final Activity list = open(R.id.transfer_button);
        waitUntil(() -> rows(list).size() == 2);
        Activity in = tapRow(list, 1);
        assertEquals("优选超市(中关村店)", text(in, R.id.transfer_out_store));
        type(in, R.id.amount_editText, "0");
        tap(in, R.id.transfer_button);
        waitForToast("金额不能为0");

        type(in, R.id.amount_editText, "5000");
        assertEquals("3000.00", text(in, R.id.amount_editText));
        transfer(in);
        waitUntil(() -> text(rows(list).get(1), R.id.asset_textView).equals("0.00"));
    }
}
