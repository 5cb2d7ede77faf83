/*
 * A nested row showing one good's name, ordered count, confirmed count and price as plain text,
 * with no sign prefixes or size spans.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.BaseControl;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.GoodInOder;

public class CELL_PaidListGood extends BaseControl<GoodInOder> {

    @BindView(R.id.good_name_textView)
    TextView goodNameTextView;
    @BindView(R.id.good_amount_textView)
    TextView goodAmountTextView;
    @BindView(R.id.good_confirm_amount_textView)
    TextView goodConfirmAmountTextView;
    @BindView(R.id.good_price_textView)
    TextView goodPriceTextView;

    public CELL_PaidListGood(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_paid_list_good, this, true);
        // The layout is inflated into this row before ButterKnife.bind, so the four ids can be
        // found inside it.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(GoodInOder data) {
        goodNameTextView.setText(data.getGoodsName());
        goodAmountTextView.setText(data.getGoodsNum());
        // The confirmed count sits beside the ordered count so the two can be compared per good.
        goodConfirmAmountTextView.setText(data.getConfirmNum());
        goodPriceTextView.setText(data.getGoodsPrice());
    }

    @Override
    public void unbind() {

    }
}
