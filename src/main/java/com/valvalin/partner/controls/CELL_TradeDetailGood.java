/*
 * Shows one goods line of an order: its name, unit price times quantity, and line total. The
 * constructor inflates cell_trade_detail_good and binds the views, and bind copies the GoodInOder
 * fields into them.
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

public class CELL_TradeDetailGood extends BaseControl <GoodInOder> {

    @BindView(R.id.good_name_textView)
    TextView goodNameTextView;

    @BindView(R.id.price_amount_textView)
    TextView priceAmountTextView;

    @BindView(R.id.total_price_textView)
    TextView totalPriceTextView;

    public CELL_TradeDetailGood(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_trade_detail_good, this);
        ButterKnife.bind(this);
    }

    @Override
    public void unbind() {

    }

    @Override
    public void bind(GoodInOder oder) {
        goodNameTextView.setText(oder.getGoodsName());
        // Formatted as price*count, so price 12.5 and count 3 give "12.5*3". The line total comes
        // from getGoodsMoney and is not computed here.
        priceAmountTextView.setText(oder.getGoodsPrice() + "*" + oder.getGoodsNum());
        totalPriceTextView.setText("￥" + oder.getGoodsMoney());
    }
}
