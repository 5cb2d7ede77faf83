/*
 * Shows the detail screen for one money-movement trade (recharge, withdrawal, fees and transfers),
 * built only from the TradeInfo passed in the launch intent. It uses the same layout as the goods
 * detail screen but makes no network request. The PreloadingView and the detail container are
 * hidden at once, so only the summary rows remain. newActivityIntentWithTradeInfo builds the
 * intent, onCreate reads it back, and displayTradeInfo picks the rows, captions and amount colours
 * from billType.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.corelib.domainbean_model.TradeList.TradeInfo;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_TradeDetailMoneyInfo extends AppCompatActivity {

    private enum IntentExtraKeyEnum {
        TradeType,
        TradeInfo,
    }

    /**
     * The intent layout is the same as the goods detail screen's, with the two extras keyed by
     * enum constant names. A null billType or tradeInfo throws before an intent is created.
     */
    public static Intent newActivityIntentWithTradeInfo(Context context,GlobalConstant.TradeTypeEnum billType,
                                                         TradeInfo tradeInfo) throws SimpleIllegalArgumentException {
        if(billType==null||tradeInfo==null){
            throw new SimpleIllegalArgumentException("入参 billType | tradeInfo 为空.");
        }
        Intent intent = new Intent(context, ACT_TradeDetailMoneyInfo.class);
        intent.putExtra(IntentExtraKeyEnum.TradeType.name(), billType);
        intent.putExtra(IntentExtraKeyEnum.TradeInfo.name(), tradeInfo);
        return intent;
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.amount_type_textView)
    TextView amountTypeTextView;
    @BindView(R.id.amount_textView)
    TextView amountTextView;
    @BindView(R.id.amount_lable)
    TextView amountLable;
    @BindView(R.id.trade_type_textView)
    TextView tradeTypeTextView;
    @BindView(R.id.info_type_textView)
    TextView infoTypeTextView;
    @BindView(R.id.info_textView)
    TextView infoTextView;
    @BindView(R.id.info_layout)
    RelativeLayout infoLayout;
    @BindView(R.id.info_divider)
    View infoDivider;
    @BindView(R.id.state_textView)
    TextView stateTextView;
    @BindView(R.id.state_layout)
    RelativeLayout stateLayout;
    @BindView(R.id.state_divider)
    View stateDivider;
    @BindView(R.id.account_textView)
    TextView accountTextView;
    @BindView(R.id.account_layout)
    RelativeLayout accountLayout;
    @BindView(R.id.account_divider)
    View accountDivider;
    @BindView(R.id.time_textView)
    TextView timeTextView;
    @BindView(R.id.order_textView)
    TextView orderTextView;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    /**
     * Read once in onCreate; displayTradeInfo switches on it and nothing changes it afterwards.
     */
    private GlobalConstant.TradeTypeEnum billType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail);
        ButterKnife.bind(this);
        // With no presenter here, the loading overlay and the detail container would never be
        // used, so both are hidden before any data is shown.
        preloadingView.hide();
        container.setVisibility(View.GONE);
        this.billType=(GlobalConstant.TradeTypeEnum)getIntent().getSerializableExtra(IntentExtraKeyEnum.TradeType.name());
        TradeInfo tradeInfo=(TradeInfo) getIntent().getSerializableExtra(IntentExtraKeyEnum.TradeInfo.name());
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // tradeInfo is used without a null check, so this activity needs the intent built by
        // newActivityIntentWithTradeInfo.
        displayTradeInfo(tradeInfo);
    }

    /**
     * Each case sets visibility for the rows it cares about and leaves the rest as the layout
     * defines them. Types not listed, such as the goods types, fall to default and change nothing,
     * so the screen shows the layout's initial text. The amount caption and colour pair follow
     * direction: Recharge and TransferIn use the income pair, and every other handled case uses
     * the outgoing pair.
     */
    private void displayTradeInfo(TradeInfo tradeInfo){
        switch (this.billType){
            //充值 Recharge
            case Recharge:
                // Recharge hides info and state but does not touch the account row, which shows
                // getBillTypInfo.
                infoLayout.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
                stateLayout.setVisibility(View.GONE);
                stateDivider.setVisibility(View.GONE);
                amountTypeTextView.setText("入账金额");
                amountTextView.setTextColor(ContextCompat.getColor(this, R.color.color_homepage_market_amount_text));
                amountLable.setTextColor(ContextCompat.getColor(this,R.color.color_homepage_market_amount_text));
                amountTextView.setText(tradeInfo.getBillAmount());
                tradeTypeTextView.setText(this.billType.getDescription());
                accountTextView.setText(tradeInfo.getBillTypInfo());
                timeTextView.setText(tradeInfo.getBillDateDetail());
                orderTextView.setText(tradeInfo.getBillOrderNo());
                break;
            //提现 Withdraw
            case Withdraw:
                // Withdraw is the only case that shows the state row.
                stateLayout.setVisibility(View.VISIBLE);
                stateDivider.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
                amountTypeTextView.setText("出账金额");
                amountTextView.setTextColor(ContextCompat.getColor(this,R.color.color_date_pick_start_text));
                amountTextView.setText(tradeInfo.getBillAmount());
                amountLable.setTextColor(ContextCompat.getColor(this,R.color.color_date_pick_start_text));

                tradeTypeTextView.setText(this.billType.getDescription());
                accountTextView.setText(tradeInfo.getBillTypInfo());
                // The info row is hidden a few lines above, so this caption and text are set but
                // not visible.
                infoTypeTextView.setText("状态");
                infoTextView.setText(tradeInfo.getBillTypInfo());
                timeTextView.setText(tradeInfo.getBillDateDetail());
                orderTextView.setText(tradeInfo.getBillOrderNo());
                // Only status "1" shows "成功"; any other value, null included, shows "处理中".
                stateTextView.setText("1".equals(tradeInfo.getStatus())?"成功":"处理中");
                break;
            //充值手续费 RechargeFee
            case RechargeFee:
            //提现手续费 WithdrawFee
            case WithdrawFee:
            //收货手续费 ReceiptFee
            case ReceiptFee:
                // The three fee types share one branch: account, info and state rows are all
                // hidden, leaving only amount, type, time and order number.
                accountLayout.setVisibility(View.GONE);
                accountDivider.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
                stateLayout.setVisibility(View.GONE);
                stateDivider.setVisibility(View.GONE);
                amountTypeTextView.setText("出账金额");
                amountTextView.setTextColor(ContextCompat.getColor(this,R.color.color_date_pick_start_text));
                amountLable.setTextColor(ContextCompat.getColor(this,R.color.color_date_pick_start_text));
                amountTextView.setText(tradeInfo.getBillAmount());
                tradeTypeTextView.setText(this.billType.getDescription());
                timeTextView.setText(tradeInfo.getBillDateDetail());
                orderTextView.setText(tradeInfo.getBillOrderNo());
                break;
            //转账交易 TransferIn
            case TransferIn:
                //转账交易界面
                accountLayout.setVisibility(View.GONE);
                // Both transfer cases hide account and state and show the info row, with
                // getBillTypInfo under a counterparty caption: "付款方" for money coming in, "收款方"
                // for money going out.
                accountDivider.setVisibility(View.GONE);
                stateLayout.setVisibility(View.GONE);
                stateDivider.setVisibility(View.GONE);
                amountTypeTextView.setText("入账金额");
                amountTextView.setTextColor(ContextCompat.getColor(this, R.color.color_homepage_market_amount_text));
                amountLable.setTextColor(ContextCompat.getColor(this,R.color.color_homepage_market_amount_text));
                amountTextView.setText(tradeInfo.getBillAmount());
                tradeTypeTextView.setText(this.billType.getDescription());
                infoTypeTextView.setText("付款方");
                infoTextView.setText(tradeInfo.getBillTypInfo());
                timeTextView.setText(tradeInfo.getBillDateDetail());
                orderTextView.setText(tradeInfo.getBillOrderNo());
                break;
            case TransferOut:
                //转账交易界面
                accountLayout.setVisibility(View.GONE);
                accountDivider.setVisibility(View.GONE);
                stateLayout.setVisibility(View.GONE);
                stateDivider.setVisibility(View.GONE);
                amountTypeTextView.setText("出账金额");
                amountTextView.setTextColor(ContextCompat.getColor(this,R.color.color_date_pick_start_text));
                amountLable.setTextColor(ContextCompat.getColor(this,R.color.color_date_pick_start_text));
                amountTextView.setText(tradeInfo.getBillAmount());
                tradeTypeTextView.setText(this.billType.getDescription());
                infoTypeTextView.setText("收款方");
                infoTextView.setText(tradeInfo.getBillTypInfo());
                timeTextView.setText(tradeInfo.getBillDateDetail());
                orderTextView.setText(tradeInfo.getBillOrderNo());
                break;
            // Unlisted types leave every row and caption as the layout defines them.
            default:
                break;
        }
    }
}
