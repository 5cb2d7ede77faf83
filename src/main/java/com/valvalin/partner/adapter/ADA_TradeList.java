/*
 * Fills one ListView row per TradeModel: the row shows the group's bill date and one detail cell
 * for each TradeInfo in that group. Rows are recycled through convertView, and the inner cells are
 * rebuilt on every getView call.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.CELL_TradeDetail;
import com.valvalin.partner.core_module.view.SimpleBaseAdapter;
import com.valvalin.partner.corelib.domainbean_model.TradeList.TradeInfo;
import com.valvalin.partner.corelib.domainbean_model.TradeList.TradeModel;

import java.util.List;

/**
 * 账单列表: 每行是一个日期分组, 分组下每条账单一个 CELL_TradeDetail (点击打开账单详情).
 * 数据源是 presenter 的列表本身 (不复制).
 */
public class ADA_TradeList extends SimpleBaseAdapter<TradeModel> {

    public ADA_TradeList(Context context, List<TradeModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.cell_trade_list, parent, false);
        }
        TradeModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.trade_list_date_textView)).setText(model.getBillDate());

        LinearLayout cellsLayout = (LinearLayout) convertView.findViewById(R.id.trade_list_cells_layout);
        // A recycled row still holds the previous group's cells, so they are cleared before this
        // group's cells are added; without this, cells would pile up as the list scrolls.
        cellsLayout.removeAllViews();
        // An empty bill list leaves only the date line in the row.
        for (TradeInfo tradeInfo : model.getBillInfo()) {
            CELL_TradeDetail cell = new CELL_TradeDetail(getContext());
            cell.bind(tradeInfo);
            cellsLayout.addView(cell);
        }
        return convertView;
    }
}
