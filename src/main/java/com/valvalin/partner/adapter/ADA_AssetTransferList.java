/*
 * Lists stores, each row showing the store's name and its amount as text. getView passes the row
 * layout and holder class to the base adapter's getView. initializeViews fills a holder's two text
 * views from one Store.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.SimpleBaseAdapterEx;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;

import java.util.List;

public class ADA_AssetTransferList extends SimpleBaseAdapterEx<Store, ADA_AssetTransferList.ViewHolder> {

    public ADA_AssetTransferList(Context context, List list) {
        super(context, list);
    }

    @Override
    public void initializeViews(ViewHolder holder, Store object, int position) {
        holder.storeNameTextView.setText(object.getOrgName());
        // The amount goes to setText exactly as getAmtUseamt returns it; no formatting is applied
        // here.
        holder.assetTextView.setText(object.getAmtUseamt());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent, R.layout.cell_asset_transfer_list, ViewHolder.class);
    }

    static class ViewHolder {
        @BindView(R.id.store_name_textView)
        TextView storeNameTextView;
        @BindView(R.id.asset_textView)
        TextView assetTextView;

        /**
         * Butter Knife binds the annotated fields against the given row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
