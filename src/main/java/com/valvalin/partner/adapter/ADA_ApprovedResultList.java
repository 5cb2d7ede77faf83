/*
 * Supplies RecyclerView rows for approved orders. Every row, whatever its view type, is a new
 * CELL_ApprovedResultListOrder wrapped in a SimpleViewHolder. Binding hands the order at that
 * position to the holder.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valvalin.partner.controls.CELL_ApprovedResultListOrder;
import com.valvalin.partner.core_module.view.SimpleRecyclerViewAdapter;
import com.valvalin.partner.core_module.view.SimpleViewHolder;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;
import com.valvalin.partner.presenter.approve_result_list.ApproveResultListPresenter;

import java.util.List;

public class ADA_ApprovedResultList extends SimpleRecyclerViewAdapter<OrderInApproveList, SimpleViewHolder> {

    /**
     * Set once in the constructor and passed into every cell this adapter creates, so all rows
     * share one presenter.
     */
    private ApproveResultListPresenter presenter;

    public ADA_ApprovedResultList(Context context, List<OrderInApproveList> list, ApproveResultListPresenter presenter) {
        super(context, list);
        this.presenter = presenter;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder<>(new CELL_ApprovedResultListOrder(getContext(), presenter));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
