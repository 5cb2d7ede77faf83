/*
 * RecyclerView holder whose item view is a BaseControl. bind and unbind cast itemView back to
 * BaseControl and forward the call, so the binding logic lives in the view class.
 */
package com.valvalin.partner.core_module.view;

import android.support.v7.widget.RecyclerView;

/**
 * 简单的ViewHolder. (itemView 为 BaseControl, bind/unbind 转交给它)
 */
public class SimpleViewHolder<DataModel>
        extends RecyclerView.ViewHolder
        implements IDataBind<DataModel> {


    public SimpleViewHolder(BaseControl control) {
        super(control);
    }


    @Override
    public void bind(DataModel dataItem) {
        ((BaseControl) this.itemView).bind(dataItem);
    }

    @Override
    public void unbind() {
        ((BaseControl) this.itemView).unbind();
    }

}
