/*
 * A nested row showing one good's name, a quantity and a price, with the × and ￥ signs drawn at
 * half size. The layout is inflated into this view and its three text views are bound through
 * ButterKnife. The row used for ordered goods and the one used for returned goods differ only in
 * which quantity they show.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.BaseControl;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.GoodInOder;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;

public class CELL_ApproveListGood extends BaseControl<GoodInOder> {

    @BindView(R.id.good_name_textView)
    TextView goodNameTextView;
    @BindView(R.id.good_amount_textView)
    TextView goodAmountTextView;
    @BindView(R.id.good_price_textView)
    TextView goodPriceTextView;

    /**
     * Set once at construction. It decides whether bind shows the ordered count or the refund
     * count.
     */
    private GlobalConstant.WorkstationGoodCellTypeEnum type;

    public CELL_ApproveListGood(Context context, GlobalConstant.WorkstationGoodCellTypeEnum type) {
        super(context);
       LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this view before ButterKnife.bind, because the binding looks
        // up the ids inside this row.
        inflater.inflate(R.layout.cell_approve_list_good, this, true);
        ButterKnife.bind(this);
        this.type = type;
    }

    @Override
    public void bind(GoodInOder data) {
        goodNameTextView.setText(data.getGoodsName());


        // A Normal cell whose goods count is 3 shows "×3". Any other type shows the refund count
        // instead.
        SpannableString ss = new SpannableString("×" + (type == GlobalConstant.WorkstationGoodCellTypeEnum.Normal ? data.getGoodsNum() : data.getRefundGoodsNum()));
        // The span runs from index 0 to 1, so only the leading sign shrinks and the number keeps
        // its full size.
        ss.setSpan(new RelativeSizeSpan(.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        goodAmountTextView.setText(ss);

        // The same half-size treatment is applied to the currency sign before the price string.
        SpannableString ss2 = new SpannableString("￥" + data.getGoodsPrice());
        ss2.setSpan(new RelativeSizeSpan(.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        goodPriceTextView.setText(ss2);
    }

    @Override
    public void unbind() {

    }
}
