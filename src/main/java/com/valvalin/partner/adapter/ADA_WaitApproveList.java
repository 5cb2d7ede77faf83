/*
 * Shows orders that are waiting for approval, each with a check flag, and collects the checked
 * orders. Each row is a CELL_WaitApproveListOrder that receives this adapter and the
 * OnOrderCheckListener. The flag lives in ItemModel, so check state stays tied to the data and not
 * to the recycled cell, and getCheckedOrderCodeList reads it back from the data source.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valvalin.partner.controls.CELL_WaitApproveListOrder;
import com.valvalin.partner.core_module.view.SimpleRecyclerViewAdapter;
import com.valvalin.partner.core_module.view.SimpleViewHolder;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 出货审核
 */

public class ADA_WaitApproveList extends SimpleRecyclerViewAdapter<ADA_WaitApproveList.ItemModel, SimpleViewHolder> {



    /**
     * Pairs an order, which is fixed once the model is built, with a check flag that can change.
     */
    public static class ItemModel {
        private final OrderInApproveList order;
        private boolean isChecked;

        public ItemModel(OrderInApproveList order, boolean isChecked) {
            this.order = order;
            this.isChecked = isChecked;
        }

        public OrderInApproveList getOrder() {
            return order;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        @Override
        public String toString() {
            return "ItemModel{" +
                    "order=" + order +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }

    public interface OnOrderCheckListener {
        void OnOrderCheck(Set<OrderInApproveList> checkedOrders);

    }

    private OnOrderCheckListener onOrderCheckListener;

    /**
     * Walks every item and collects the orders whose flag is set; an empty data source gives an
     * empty set, and equal orders collapse into one entry according to OrderInApproveList's equals
     * and hashCode.
     */
    public Set<OrderInApproveList> getCheckedOrderCodeList() {
        Set<OrderInApproveList> checkedOrderCodes = new HashSet<>();
        for (ItemModel itemModel : getDataSource()) {
            if (itemModel.isChecked) {
                checkedOrderCodes.add(itemModel.order);
            }
        }
        return checkedOrderCodes;
    }

    /**
     * This constructor leaves onOrderCheckListener null, and that null is then handed to every
     * cell.
     */
    public ADA_WaitApproveList(Context context) {
        super(context);
    }

    public ADA_WaitApproveList(Context context, List<ItemModel> dataSource, OnOrderCheckListener onOrderCheckListener) {
        super(context, dataSource);
        this.onOrderCheckListener = onOrderCheckListener;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell is given the same adapter and listener, so a cell can reach the shared data
        // and report checks.
        return new SimpleViewHolder<>(new CELL_WaitApproveListOrder(getContext(), this, onOrderCheckListener));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.bind(getItem(position));
    }


}
