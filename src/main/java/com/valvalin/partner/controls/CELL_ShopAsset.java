/*
 * Shows one store's balances as a row and lets the user start a transfer into or out of it. bind
 * compares the store's id with the logged-in current store. For the current store it hides both
 * transfer buttons and shows a current-store marker and background, and for any other store it
 * shows the buttons. Taps go to two optional listeners that a caller sets separately. These
 * listeners receive no store, so a caller must know which row it set them on.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.BaseControl;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;

public class CELL_ShopAsset extends BaseControl<Store> {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.btn_shift_to)
    TextView btnShiftTo;
    @BindView(R.id.btn_out)
    TextView btnOut;
    @BindView(R.id.iv_current_shop)
    ImageView ivCurrentShop;
    @BindView(R.id.tv_current_shop)
    TextView tvCurrentShop;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.tv_usable_price)
    TextView tvUsablePrice;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Both listeners may stay null, in which case the matching button does nothing.
     */
    private OnTransferInClickListener onTransferInClickListener;
    private OnTransferOutClickListener onTransferOutClickListener;

    public CELL_ShopAsset(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_shop_asset_list, this);
        // Binding after inflation lets ButterKnife find the child views the row layout just added.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final Store store) {
        // Requires a current store with a non-null org id, since equals is called on it. The row's
        // own id may be anything.
        if (LoginManageSingleton.getInstance.getCurrentStore().getOrgId().equals(store.getOrgId())) {
            // GONE removes the buttons from the layout entirely, leaving room for the
            // current-store marker.
            btnShiftTo.setVisibility(GONE);
            btnOut.setVisibility(GONE);
            ivCurrentShop.setVisibility(VISIBLE);
            tvCurrentShop.setVisibility(VISIBLE);
            llParent.setBackgroundResource(R.mipmap.bg_transfer_of_funds);
        } else {
            btnShiftTo.setVisibility(VISIBLE);
            btnOut.setVisibility(VISIBLE);
            ivCurrentShop.setVisibility(GONE);
            tvCurrentShop.setVisibility(GONE);
            llParent.setBackgroundResource(R.mipmap.bg_store_funds);
        }
        tvShopName.setText(store.getOrgName());
        // The amount is shown as returned, prefixed with the fullwidth ￥ sign, so a balance of
        // 100.00 reads "￥100.00". No formatting or rounding is done.
        tvSumPrice.setText("￥" + store.getAmtBalamt());
        tvUsablePrice.setText("￥" + store.getAmtUseamt());
        btnShiftTo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after bind still
                // receives the tap.
                if (onTransferInClickListener != null) {
                    onTransferInClickListener.onClick();
                }
            }
        });
        btnOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTransferOutClickListener != null) {
                    onTransferOutClickListener.onClick();
                }
            }
        });
    }

    public void setOnTransferInClickListener(OnTransferInClickListener onTransferInClickListener) {
        this.onTransferInClickListener = onTransferInClickListener;
    }

    public void setOnTransferOutClickListener(OnTransferOutClickListener onTransferOutClickListener) {
        this.onTransferOutClickListener = onTransferOutClickListener;
    }

    @Override
    public void unbind() {

    }

    public interface OnTransferInClickListener {
        void onClick();
    }

    public interface OnTransferOutClickListener {
        void onClick();
    }
}
