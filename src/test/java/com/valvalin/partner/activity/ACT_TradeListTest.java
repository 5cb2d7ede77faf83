package com.valvalin.partner.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.controls.CELL_TradeDetail;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trade bills of the single store, filtered by type, and their details.
 */
public class ACT_TradeListTest extends JobTestBase {

    /** Logs in as the single-store boss and opens the trade list from the user center. */
    private Activity tradeList() {
        Activity main = login("boss1", "boss1234");
        userCenter(main);
        tap(main, R.id.trade_button);
        final Activity trade = next(main);
        waitUntil(() -> !rows(trade).isEmpty());
        return trade;
    }

    /** The list's rows as the adapter makes them: the day groups, each the bills of one day. */
    private List<View> groups(Activity trade) {
        ListView list = (ListView) trade.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        List<View> groups = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) groups.add(adapter.getView(i, null, list));
        return groups;
    }

    private List<CELL_TradeDetail> rows(Activity trade) {
        List<CELL_TradeDetail> rows = new ArrayList<>();
        for (View group : groups(trade)) {
            ViewGroup cells = (ViewGroup) group.findViewById(R.id.trade_list_cells_layout);
            for (int i = 0; i < cells.getChildCount(); i++) rows.add((CELL_TradeDetail) cells.getChildAt(i));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Picks a type in the title's drop-down and waits until the list holds only bills of that type. */
    private List<CELL_TradeDetail> filter(final Activity trade, int position, final String type) {
        tap(trade, R.id.title_textView);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView))
                .performItemClick(null, position, position);
        assertEquals(type, text(trade, R.id.title_textView));
        waitUntil(() -> {
            List<CELL_TradeDetail> rows = rows(trade);
            for (CELL_TradeDetail row : rows) if (!type.equals(text(row, R.id.type_textView))) return false;
            return !rows.isEmpty();
        });
        return rows(trade);
    }

    private static String daysAgo(int days) {
        return LocalDate.now().minusDays(days).toString();
    }

    /** All bills by day, newest first, on one page with the last-page footer; the 提现 filter leaves the seeded withdrawal. */
    @Test
    public void tradeListWithTypeFilter() {
        Activity trade = tradeList();
        List<View> groups = groups(trade);
        assertEquals(10, groups.size()); // the seed's store 1001 has bills on days 1 to 10 before today
        for (int i = 0; i < groups.size(); i++) assertEquals(daysAgo(i + 1), text(groups.get(i), R.id.trade_list_date_textView));
        ListView list = (ListView) trade.findViewById(R.id.listView);
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("已经是最后一条数据了.", text(footer, R.id.xlistview_footer_hint_textview));

        List<CELL_TradeDetail> rows = filter(trade, 2, "提现");
        assertEquals(1, rows.size());
        assertEquals(daysAgo(6), text(groups(trade).get(0), R.id.trade_list_date_textView));
        assertEquals("- ￥2000.00", text(rows.get(0), R.id.amount_textView));
        assertEquals("工商银行(3445)", text(rows.get(0), R.id.info_textView));
    }

    /** A withdrawal opens the money detail from its row; a sale and a purchase open the goods detail the stand-in returns. */
    @Test
    public void moneyAndGoodsDetails() {
        Activity trade = tradeList();
        filter(trade, 2, "提现").get(0).performClick();
        Activity money = next(trade);
        assertEquals("出账金额", text(money, R.id.amount_type_textView));
        assertEquals("2000.00", text(money, R.id.amount_textView));
        assertEquals("工商银行(3445)", text(money, R.id.account_textView));
        assertEquals("成功", text(money, R.id.state_textView));
        assertEquals(daysAgo(6) + " 16:20:00", text(money, R.id.time_textView));

        // the newest sale: S00002 yesterday, 红富士苹果 59.90 + 矿泉水 28.00 + 香蕉 9.90*4
        filter(trade, 6, "商品销售收入").get(0).performClick();
        Activity sale = next(trade);
        assertEquals("S00002", text(sale, R.id.order_textView));
        waitUntil(() -> ((ViewGroup) sale.findViewById(R.id.container)).getChildCount() > 0);
        assertEquals("127.50", text(sale, R.id.order_total_textView));
        assertEquals("9.90*4", goodsLine(sale, 2, R.id.price_amount_textView));
        assertEquals("￥39.60", goodsLine(sale, 2, R.id.total_price_textView));

        // the newest purchase: P1006, 红富士苹果 42.00*10 + 香蕉 6.50*20, freight 10.00, tax 5.00
        filter(trade, 8, "商品采购").get(0).performClick();
        Activity purchase = next(trade);
        assertEquals("P1006", text(purchase, R.id.order_textView));
        waitUntil(() -> ((ViewGroup) purchase.findViewById(R.id.container)).getChildCount() > 0);
        assertEquals("￥565.00", text(purchase, R.id.order_total_textView));
        assertEquals("￥5.00", text(purchase, R.id.tax_textView));
        assertEquals("￥10.00", text(purchase, R.id.express_textView));
        assertEquals("42.00*10", goodsLine(purchase, 0, R.id.price_amount_textView));
    }

    /** A text of the index-th goods line of the detail's cell. */
    private static String goodsLine(Activity detail, int index, int id) {
        ViewGroup cell = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.container)).getChildAt(0);
        ViewGroup lines = (ViewGroup) cell.findViewById(R.id.container);
        return text(lines.getChildAt(index), id);
    }
}
