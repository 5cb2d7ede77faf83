/*
 * Supplies RecyclerView rows for paid orders. Each row is a new CELL_PaidList, given the adapter's
 * context and presenter and wrapped in a SimpleViewHolder. Binding passes the order at that
 * position to the holder.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valvalin.partner.controls.CELL_PaidList;
import com.valvalin.partner.core_module.view.SimpleRecyclerViewAdapter;
import com.valvalin.partner.core_module.view.SimpleViewHolder;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;
import com.valvalin.partner.presenter.paid_list.PaidListPresenter;

import java.util.List;

public class ADA_PaidList extends SimpleRecyclerViewAdapter<OrderInApproveList, SimpleViewHolder> {

    /**
     * Set once in the constructor and shared by every cell this adapter creates.
     */
    private PaidListPresenter presenter;

    public ADA_PaidList(Context context, List<OrderInApproveList> list, PaidListPresenter presenter) {
        super(context, list);
        this.presenter = presenter;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder<>(new CELL_PaidList(getContext(), presenter));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
