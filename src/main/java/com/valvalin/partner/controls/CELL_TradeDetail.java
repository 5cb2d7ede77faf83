/*
 * Renders one row of the trade list from a TradeInfo and sends a tap to a detail screen. The
 * constructor inflates cell_trade_detail into this view and binds its three text views. bind fills
 * those views from the model's bill type, showing a signed, coloured amount. It then installs a
 * click listener that uses the same bill type to choose between the money-detail and goods-detail
 * activities. Every choice depends only on getBillType(), so the cell keeps no state of its own
 * between binds.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_TradeDetailGoodsInfo;
import com.valvalin.partner.activity.ACT_TradeDetailMoneyInfo;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.view.BaseControl;
import com.valvalin.partner.corelib.domainbean_model.TradeList.TradeInfo;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;

/**
 * 账单明细列表
 */

public class CELL_TradeDetail extends BaseControl <TradeInfo> {

    @BindView(R.id.info_textView)
    TextView infoTextView;

    @BindView(R.id.type_textView)
    TextView typeTextView;

    @BindView(R.id.amount_textView)
    TextView amountTextView;

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the text views by id
     * inside the inflated layout; in the reverse order the lookups would find nothing.
     */
    public CELL_TradeDetail(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_trade_detail, this);
        ButterKnife.bind(this);
    }

    @Override
    public void unbind() {

    }

    @Override
    public void bind(final TradeInfo model) {

        // The extra info line is hidden for fee, transfer, sale-income and goods-refund bills. It
        // is shown for every other type, such as Recharge, Withdraw, GoodsPurchase, PurchaseRefund
        // and PurchaseMoney.
        infoTextView.setVisibility((model.getBillType() == GlobalConstant.TradeTypeEnum.ReceiptFee
                || model.getBillType() == GlobalConstant.TradeTypeEnum.WithdrawFee
                || model.getBillType() == GlobalConstant.TradeTypeEnum.RechargeFee
                || model.getBillType() == GlobalConstant.TradeTypeEnum.TransferIn
                || model.getBillType() == GlobalConstant.TradeTypeEnum.TransferOut
                || model.getBillType() == GlobalConstant.TradeTypeEnum.GoodsSaleIncome
                || model.getBillType() == GlobalConstant.TradeTypeEnum.GoodsRefund) ? GONE : VISIBLE);
        // The text is set for every type, hidden or not, so it always matches the current model.
        infoTextView.setText(model.getBillTypInfo());
        // Each case writes the type description and the amount with a sign and a colour. Recharge,
        // GoodsSaleIncome, PurchaseRefund, TransferIn and PurchaseMoney get "+" and
        // color_homepage_market_amount_text; the rest get "-" and color_date_pick_start_text. For
        // example, a Withdraw with amount 100.00 shows "- ￥100.00". A bill type with no case
        // leaves the type and amount views as they were. A null bill type throws
        // NullPointerException at the switch.
        switch (model.getBillType()){
            case Recharge:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("+ ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_homepage_market_amount_text));
                break;
            case Withdraw:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("- ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_date_pick_start_text));
                break;
            case RechargeFee:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("- ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_date_pick_start_text));
                break;
            case WithdrawFee:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("- ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_date_pick_start_text));
                break;
            case ReceiptFee:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("- ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_date_pick_start_text));
                break;
            case GoodsSaleIncome:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("+ ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_homepage_market_amount_text));
                break;
            case GoodsRefund:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("- ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_date_pick_start_text));
                break;
            case GoodsPurchase:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("- ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_date_pick_start_text));
                break;
            case PurchaseRefund:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("+ ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_homepage_market_amount_text));
                break;
            case TransferOut:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("- ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_date_pick_start_text));
                break;
            case TransferIn:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("+ ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_homepage_market_amount_text));
                break;
            case PurchaseMoney:
                typeTextView.setText(model.getBillType().getDescription());
                amountTextView.setText("+ ￥" + model.getBillAmount());
                amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_homepage_market_amount_text));
                break;
        }

        // The listener is replaced on every bind and captures this call's model, so a tap always
        // opens the trade last bound to the cell.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Money-movement types go to ACT_TradeDetailMoneyInfo and goods-related types go
                // to ACT_TradeDetailGoodsInfo; both receive the bill type and the whole model. A
                // type in neither group makes the tap do nothing.
                switch (model.getBillType()){
                    case Recharge:
                    case Withdraw:
                    case RechargeFee:
                    case WithdrawFee:
                    case ReceiptFee:
                    case TransferOut:
                    case TransferIn:
                        try {
                            getContext().startActivity(ACT_TradeDetailMoneyInfo.newActivityIntentWithTradeInfo(getContext(), model.getBillType(), model));
                        } catch (SimpleIllegalArgumentException e) {
                            // If the intent builder rejects its arguments, the exception is only
                            // printed, so the tap opens nothing and the list keeps running.
                            e.printStackTrace();
                        }
                        break;
                    case GoodsSaleIncome:
                    case GoodsRefund:
                    case GoodsPurchase:
                    case PurchaseRefund:
                    case PurchaseMoney:
                        try {
                            getContext().startActivity(ACT_TradeDetailGoodsInfo.newActivityIntentWithTradeInfo(getContext(), model.getBillType(), model));
                        } catch (SimpleIllegalArgumentException e) {
                            // Same handling as the money branch: a rejected argument is printed
                            // and no screen opens.
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }
}
