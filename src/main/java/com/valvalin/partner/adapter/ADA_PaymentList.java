/*
 * Lists payment cards. Each row shows a bank icon from Glide, the bank name followed by the last
 * four characters of the card number, and a limit line. initializeViews fills the holder from one
 * Payment, and getView gives the row layout and holder class to the base adapter.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.SimpleBaseAdapterEx;
import com.valvalin.partner.corelib.domainbean_model.PaymentList.Payment;

import java.util.List;

public class ADA_PaymentList extends SimpleBaseAdapterEx<Payment, ADA_PaymentList.ViewHolder> {

    public ADA_PaymentList(Context context) {
        super(context);
    }

    public ADA_PaymentList(Context context, List list) {
        super(context, list);
    }

    @Override
    public void initializeViews(ViewHolder holder, Payment object, int position) {

        // The icon is centre-cropped, shown without animation, and cached on disk as both the
        // fetched and the transformed image.
        Glide.with(getContext())
                .load(object.getIconUrl())
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.bankImage);

        // The bank number must have at least four characters, or substring throws. For example,
        // bankNo "6222021234" gives the bank name followed by "（ 1234 ）" in full-width
        // parentheses.
        holder.bankNameTextView.setText(object.getBankName() + "（ " + object.getBankNo().substring(object.getBankNo().length() - 4, object.getBankNo().length()) + " ）");

        // TextUtils.isEmpty is true for null or "", which hides the limit line. The text below is
        // set either way; quotas 5000 and 20000 give "单笔5000元，单日20000元".
        holder.bankLimitTextView.setVisibility(TextUtils.isEmpty(object.getSingleQuota()) ? View.GONE : View.VISIBLE);

        holder.bankLimitTextView.setText("单笔" + object.getSingleQuota() + "元，单日" + object.getDayQuota() + "元");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent, R.layout.cell_payment_list, ViewHolder.class);
    }

    static class ViewHolder {
        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;
        @BindView(R.id.bank_image)
        ImageView bankImage;
        @BindView(R.id.bank_name_textView)
        TextView bankNameTextView;
        @BindView(R.id.bank_limit_textView)
        TextView bankLimitTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
