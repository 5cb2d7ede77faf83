/*
 * Shows the goods section of a trade detail for the purchase-side bills GoodsPurchase,
 * PurchaseRefund and PurchaseMoney. It inflates the same cell_trade_detail_goods_info layout as
 * the sale-income cell. bind picks the labels and the tax and freight visibility from the bill
 * type given to the constructor. It then rebuilds one CELL_TradeDetailGood row per goods item,
 * shows the order total with a currency sign and hides all three discount rows.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.BaseControl;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.GoodInOder;
import com.valvalin.partner.corelib.domainbean_model.TradeDetail.TradeDetailNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;

/**
 * 商品采购和退账列表
 */

public class CELL_TradeDetailGoodsPurchaseReturn extends BaseControl<TradeDetailNetRespondBean> {

    @BindView(R.id.sale_type_textView)
    TextView saleTypeTextView;

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.order_total_label)
    TextView orderTotalLabel;

    @BindView(R.id.order_total_textView)
    TextView orderTotalTextView;

    @BindView(R.id.order_discount_textView)
    TextView orderDiscountTextView;

    @BindView(R.id.bargain_discount_textView)
    TextView bargainDiscountTextView;

    @BindView(R.id.member_discount_textView)
    TextView memberDiscountTextView;

    @BindView(R.id.order_discount_layout)
    RelativeLayout orderDiscountLayout;

    @BindView(R.id.bargain_discount_layout)
    RelativeLayout bargainDiscountLayout;

    @BindView(R.id.member_discount_layout)
    RelativeLayout memberDiscountLayout;

    @BindView(R.id.tax_textView)
    TextView taxTextView;

    @BindView(R.id.tax_layout)
    RelativeLayout taxLayout;

    @BindView(R.id.express_textView)
    TextView expressTextView;

    @BindView(R.id.express_layout)
    RelativeLayout expressLayout;

    private Context context;

    /**
     * Fixed at construction; bind's switch on it throws NullPointerException if it is null.
     */
    private GlobalConstant.TradeTypeEnum type;

    public CELL_TradeDetailGoodsPurchaseReturn(Context context, GlobalConstant.TradeTypeEnum type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_trade_detail_goods_info, this);
        ButterKnife.bind(this);

        this.context = context;
        this.type = type;
    }

    @Override
    public void unbind() {

    }

    @Override
    public void bind(TradeDetailNetRespondBean data) {

        // The section title is the same for every purchase-side type.
        saleTypeTextView.setText("采购商品");

        // GoodsPurchase and PurchaseMoney show tax and freight, so tax 3.5 and freight 10 display
        // as "￥3.5" and "￥10". PurchaseRefund hides both rows. A type with no case leaves the
        // label and the two rows as they were.
        switch (type){
            case GoodsPurchase:
                orderTotalLabel.setText("商品总额");
                taxLayout.setVisibility(VISIBLE);
                expressLayout.setVisibility(VISIBLE);
                taxTextView.setText("￥" + data.getTaxAmount());
                expressTextView.setText("￥" + data.getFreight());
                break;
            case PurchaseRefund:
                orderTotalLabel.setText("退款总额");
                taxLayout.setVisibility(GONE);
                expressLayout.setVisibility(GONE);

                break;
            case PurchaseMoney:
                orderTotalLabel.setText("商品总额");
                taxLayout.setVisibility(VISIBLE);
                expressLayout.setVisibility(VISIBLE);
                taxTextView.setText("￥" + data.getTaxAmount());
                expressTextView.setText("￥" + data.getFreight());
                break;
        }

        // Clearing first stops rows from stacking up across rebinds; each item gets a fresh row
        // cell built with the stored context.
        container.removeAllViews();
        for (GoodInOder oder : data.getGoodsData()){
            CELL_TradeDetailGood good = new CELL_TradeDetailGood(context);
            good.bind(oder);
            container.addView(good);
        }

        // Unlike the sale-income cell, the total gets a "￥" prefix, and the discount rows are
        // hidden for every purchase-side type.
        orderTotalTextView.setText("￥" + data.getOrderAmount());
        orderDiscountLayout.setVisibility(GONE);
        bargainDiscountLayout.setVisibility(GONE);
        memberDiscountLayout.setVisibility(GONE);
    }
}
