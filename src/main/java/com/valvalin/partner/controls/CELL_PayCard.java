/*
 * Shows one bank card as a rounded, colored row with the bank's icon, its name and a masked card
 * number. The constructor inflates the row layout and binds the annotated fields. bind then fills
 * them from a BankCard and may be called again to show another card in the same view.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.BaseControl;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.BankCard;

public class CELL_PayCard extends BaseControl<BankCard> {

    @BindView(R.id.icon_bank)
    ImageView iconBank;
    @BindView(R.id.bank_name_textView)
    TextView bankNameTextView;
    @BindView(R.id.bank_num_textView)
    TextView bankNumTextView;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    public CELL_PayCard(Context context) {
        super(context);
        // Inflation must come before ButterKnife.bind, since binding looks up the child views this
        // layout adds.
        LayoutInflater.from(context).inflate(R.layout.cell_my_card_normal, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final BankCard model) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);//形状设置成为矩形
        // The radius is in pixels and rounds all four corners by 6.
        drawable.setCornerRadius(6);
        drawable.setColor(Color.parseColor((TextUtils.isEmpty(model.getBankColor())) ? "#EE2C2C" : model.getBankColor()));//填充色
        rootLayout.setBackgroundDrawable(drawable);
        // Glide loads the icon URL asynchronously, caches both the original and the transformed
        // image on disk, and shows it without a fade-in.
        Glide.with(getContext()).load(model.getBankUrl()).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(iconBank);
        StringBuilder stringBuilder = new StringBuilder("**** **** **** ");
        // Keeps the last four characters of the account number, so "6222021234567890" shows as
        // "**** **** **** 7890". A number shorter than four characters makes subSequence throw.
        stringBuilder.append(model.getAccNo().subSequence(model.getAccNo().length() - 4, model.getAccNo().length()));
        bankNameTextView.setText(model.getBankName());
        bankNumTextView.setText(stringBuilder.toString());
    }

    @Override
    public void unbind() {

    }
}
