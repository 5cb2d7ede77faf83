/*
 * Backs a RecyclerView of stores in which each row is a CELL_ShopAsset with transfer-in and
 * transfer-out buttons that open transfer screens. onCreateViewHolder creates empty cells, and
 * onBindViewHolder fills a cell with its store and attaches both click listeners, so a rebound row
 * gets new listeners for its new position.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valvalin.partner.activity.ACT_TransferIn;
import com.valvalin.partner.activity.ACT_TransferOut;
import com.valvalin.partner.controls.CELL_ShopAsset;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.view.SimpleRecyclerViewAdapter;
import com.valvalin.partner.core_module.view.SimpleViewHolder;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;

import java.util.List;

/**
 * 资产管理页-店铺列表的adapter
 */
public class ADA_ShopAssetList extends SimpleRecyclerViewAdapter<Store, SimpleViewHolder> {

    public ADA_ShopAssetList(Context context) {
        super(context);
    }

    public ADA_ShopAssetList(Context context, List<Store> dataSource) {
        super(context, dataSource);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder<>(new CELL_ShopAsset(getContext()));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        holder.bind(getItem(position));
        CELL_ShopAsset cell_shopAsset = (CELL_ShopAsset) holder.itemView;
        // For transfer in, the first store in the data source is the first argument and the tapped
        // row's store is the second; on row 0 both arguments are the same store.
        cell_shopAsset.setOnTransferInClickListener(new CELL_ShopAsset.OnTransferInClickListener() {
            @Override
            public void onClick() {
                try {
                    getContext().startActivity(ACT_TransferIn.newActivityIntentWithStore(getContext(), getDataSource().get(0), getDataSource().get(position)));
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        cell_shopAsset.setOnTransferOutClickListener(new CELL_ShopAsset.OnTransferOutClickListener() {
            @Override
            public void onClick() {
                try {
                    // Transfer out reverses the order: the tapped store goes first, then the first
                    // store in the list. If building the intent throws
                    // SimpleIllegalArgumentException, the stack trace is printed and no activity
                    // starts.
                    getContext().startActivity(ACT_TransferOut.newActivityIntentWithStore(getContext(), getDataSource().get(position), getDataSource().get(0)));
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
