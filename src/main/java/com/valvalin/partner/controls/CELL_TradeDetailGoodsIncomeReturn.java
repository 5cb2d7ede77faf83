/*
 * Shows the goods section of a trade detail for sale-income and goods-refund bills. The
 * constructor inflates cell_trade_detail_goods_info, binds its views and stores the context and
 * bill type. bind sets the section labels from that type and rebuilds one CELL_TradeDetailGood row
 * per goods item. It then fills the order total and the three discount amounts from the response
 * bean.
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
 * 商品收入和退账 列表
 */

public class CELL_TradeDetailGoodsIncomeReturn extends BaseControl <TradeDetailNetRespondBean> {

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

    /**
     * Kept for creating the per-item row cells in bind.
     */
    private Context context;

    /**
     * Fixed at construction; it decides which labels bind writes.
     */
    private GlobalConstant.TradeTypeEnum type;

    public CELL_TradeDetailGoodsIncomeReturn(Context context, GlobalConstant.TradeTypeEnum type) {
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
        // The tax and freight rows are hidden on every bind, since this cell never fills them.
        taxLayout.setVisibility(GONE);
        expressLayout.setVisibility(GONE);

        // Only GoodsSaleIncome and GoodsRefund set the labels; any other type keeps the labels'
        // current text.
        if (type == GlobalConstant.TradeTypeEnum.GoodsSaleIncome){
            saleTypeTextView.setText("销售商品");
            orderTotalLabel.setText("商品合计");
        } else if (type == GlobalConstant.TradeTypeEnum.GoodsRefund){
            saleTypeTextView.setText("退款商品");
            orderTotalLabel.setText("销售金额");
        }
        // Clearing first keeps rows from piling up when the cell is bound again. An empty goods
        // list leaves the container empty, while a null list throws at the loop.
        container.removeAllViews();
        for (GoodInOder oder : data.getGoodsData()){
            CELL_TradeDetailGood good = new CELL_TradeDetailGood(context);
            good.bind(oder);
            container.addView(good);
        }

        // The four amounts are shown exactly as returned, with no currency sign added here.
        orderTotalTextView.setText(data.getOrderAmount());
        orderDiscountTextView.setText(data.getActivityAmount());
        bargainDiscountTextView.setText(data.getBargainingAmount());
        memberDiscountTextView.setText(data.getIntegralAmount());
    }
}
