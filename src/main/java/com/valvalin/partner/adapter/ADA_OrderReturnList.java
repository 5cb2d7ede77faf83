/*
 * Supplies RecyclerView rows for returned orders. Each row, for any view type, is a new
 * CELL_OrderReturnList built from the adapter's context and wrapped in a SimpleViewHolder. Binding
 * passes the order at the bound position to that holder.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valvalin.partner.controls.CELL_OrderReturnList;
import com.valvalin.partner.core_module.view.SimpleRecyclerViewAdapter;
import com.valvalin.partner.core_module.view.SimpleViewHolder;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;

import java.util.List;

public class ADA_OrderReturnList extends SimpleRecyclerViewAdapter<OrderInApproveList, SimpleViewHolder> {

    public ADA_OrderReturnList(Context context, List<OrderInApproveList> list) {
        super(context, list);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the paid and approved lists, this cell is given no presenter.
        return new SimpleViewHolder<>(new CELL_OrderReturnList(getContext()));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
