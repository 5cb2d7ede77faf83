/*
 * Shows a list of banks, each row with a logo loaded by Glide and the bank name. getView passes
 * the row layout and holder class to the base adapter's getView. initializeViews receives a
 * holder, one Bank and its position, and fills that row. The holder's constructor binds its fields
 * through Butter Knife.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.SimpleBaseAdapterEx;
import com.valvalin.partner.corelib.domainbean_model.AllSupportPayBankList.Bank;

import java.util.List;

public class ADA_AllSupportPayBankList extends SimpleBaseAdapterEx<Bank, ADA_AllSupportPayBankList.ViewHolder> {

    public ADA_AllSupportPayBankList(Context context, List<Bank> list) {
        super(context, list);
    }

    @Override
    public void initializeViews(ViewHolder holder, Bank object, int position) {

        // Glide loads the logo URL into the icon, cropped to fill it and shown without a fade
        // animation. It caches both the fetched image and the transformed one on disk.
        Glide.with(getContext())
                .load(object.getBankUrl())
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iconBank);

        holder.bankNameTextView.setText(object.getBankName());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent, R.layout.cell_all_support_pay_bank_list, ViewHolder.class);
    }

    static class ViewHolder {
        @BindView(R.id.icon_bank)
        ImageView iconBank;
        @BindView(R.id.bank_name_textView)
        TextView bankNameTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
