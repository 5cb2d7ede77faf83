/*
 * Shows the detail screen for one goods-related trade: a caller builds the launch intent with
 * newActivityIntentWithTradeInfo, and onCreate reads the trade type and TradeInfo back from it.
 * The summary rows are filled at once from the TradeInfo. The activity also acts as the
 * TradeDetailView for a TradeDetailPresenter, which drives the PreloadingView while it loads and
 * then calls displayTradeDetail to add one type-specific cell to the container. billType is read
 * once in onCreate and chooses the row layout, the amount colours and the cell class.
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
import com.valvalin.partner.controls.CELL_TradeDetailGoodsIncomeReturn;
import com.valvalin.partner.controls.CELL_TradeDetailGoodsPurchaseReturn;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.TradeDetail.TradeDetailNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.TradeList.TradeInfo;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.trade_detail.TradeDetailPresenter;
import com.valvalin.partner.presenter.trade_detail.TradeDetailView;

public class ACT_TradeDetailGoodsInfo extends AppCompatActivity implements TradeDetailView{

    private enum IntentExtraKeyEnum {
        TradeType,
        TradeInfo,
    }

    /**
     * Both extras are Serializable and are keyed by the enum constant names, so onCreate must read
     * them with the same keys. A null billType or tradeInfo throws before any intent is built;
     * context is not checked.
     */
    public static Intent newActivityIntentWithTradeInfo(Context context, GlobalConstant.TradeTypeEnum billType,
                                                        TradeInfo tradeInfo) throws SimpleIllegalArgumentException {
        if(billType==null||tradeInfo==null){
            throw new SimpleIllegalArgumentException("入参 billType | tradeInfo 为空.");
        }
        Intent intent = new Intent(context, ACT_TradeDetailGoodsInfo.class);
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
     * Set only in onCreate from the intent extra; every later branch in this activity switches on
     * it.
     */
    private GlobalConstant.TradeTypeEnum billType;

    /**
     * Owns the network requests for this screen, so both finish and onDestroy call into it to
     * cancel them.
     */
    private TradeDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail);
        // Binding must happen before any annotated view field is touched below.
        ButterKnife.bind(this);

        this.billType=(GlobalConstant.TradeTypeEnum)getIntent().getSerializableExtra(IntentExtraKeyEnum.TradeType.name());
        // This expects the intent from newActivityIntentWithTradeInfo; without that extra,
        // tradeInfo is null and getBillId fails here.
        TradeInfo tradeInfo=(TradeInfo) getIntent().getSerializableExtra(IntentExtraKeyEnum.TradeInfo.name());
        // The presenter gets the bill id and order number taken from the list entry, not the whole
        // TradeInfo.
        this.presenter=new TradeDetailPresenter(this,this, this.billType,tradeInfo.getBillId(),tradeInfo.getBillOrderNo());
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The summary rows are filled from the list data before the detail request starts, so they
        // show while the PreloadingView is loading.
        displayTradeInfo(tradeInfo);
        // The refresh button is wired before onInit so a failed first load can be retried through
        // the presenter.
        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());
        presenter.onInit();
    }

    /**
     * The account and state rows start hidden for every type; only GoodsRefund turns the state row
     * back on. GoodsSaleIncome, PurchaseRefund and PurchaseMoney get the "入账金额" caption with one
     * colour pair, GoodsRefund and GoodsPurchase get "出账金额" with another, and any other type keeps
     * the layout's caption and colours. infoTextView is always filled, but it shows only for
     * GoodsPurchase and PurchaseMoney, where its caption is replaced.
     */
    private void displayTradeInfo(TradeInfo tradeInfo){
        accountLayout.setVisibility(View.GONE);
        accountDivider.setVisibility(View.GONE);
        stateLayout.setVisibility(View.GONE);
        stateDivider.setVisibility(View.GONE);
        if(this.billType== GlobalConstant.TradeTypeEnum.GoodsSaleIncome ||
                this.billType == GlobalConstant.TradeTypeEnum.PurchaseRefund||
                this.billType== GlobalConstant.TradeTypeEnum.PurchaseMoney){
            amountTypeTextView.setText("入账金额");
            amountTextView.setTextColor(ContextCompat.getColor(this, R.color.color_homepage_market_amount_text));
            amountLable.setTextColor(ContextCompat.getColor(this,R.color.color_homepage_market_amount_text));
        }else if(this.billType==GlobalConstant.TradeTypeEnum.GoodsRefund||this.billType==GlobalConstant.TradeTypeEnum.GoodsPurchase){
            amountTypeTextView.setText("出账金额");
            amountTextView.setTextColor(ContextCompat.getColor(this,R.color.color_date_pick_start_text));
            amountLable.setTextColor(ContextCompat.getColor(this,R.color.color_date_pick_start_text));
        }
        amountTextView.setText(tradeInfo.getBillAmount());
        tradeTypeTextView.setText(this.billType.getDescription());
        timeTextView.setText(tradeInfo.getBillDateDetail());
        orderTextView.setText(tradeInfo.getBillOrderNo());
        infoTextView.setText(tradeInfo.getBillTypInfo());
        switch (this.billType){
            case GoodsSaleIncome:
                infoLayout.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
                break;
            case GoodsRefund:
                infoLayout.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateDivider.setVisibility(View.VISIBLE);
                // Only the exact string "1" counts as done; a status of "0", "2" or null all show
                // "处理中", since "1".equals handles null without throwing.
                stateTextView.setText("1".equals(tradeInfo.getStatus())?"成功":"处理中");
                break;
            case GoodsPurchase:
                infoTypeTextView.setText("供货方");
                break;
            case PurchaseRefund:
                infoLayout.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
                break;
            case PurchaseMoney:
                infoTypeTextView.setText("采购方");
                break;
            default:
                break;
        }
    }

    /**
     * Requests are cancelled before the activity starts closing, so the title-bar back button does
     * not leave them running against a finishing screen.
     */
    @Override
    public void finish() {
        this.presenter.cancelAllNetRequest();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also cancels here, so teardown paths that never call finish still stop the presenter's
        // requests.
        this.presenter.cancelAllNetRequest();
    }

    @Override
    public void toast(String message) {
        SimpleToast.showShortToast(message);
    }

    @Override
    public boolean isPreloadingViewLoading() {
        return preloadingView.isLoading();
    }

    @Override
    public void preloadingViewShowLoading() {
        preloadingView.showLoading();
    }

    /**
     * A deleted-data report from the presenter leaves the PreloadingView in whatever state it
     * already has.
     */
    @Override
    public void preloadingViewShowDataIsDeleted() {
        //DO NOTHING
    }

    @Override
    public void preloadingViewHide() {
        preloadingView.hide();
    }

    @Override
    public void preloadingViewShowError(String message) {
        preloadingView.showError(message);
    }

    /**
     * Clearing first means a second result, such as after a refresh, replaces the earlier cell
     * instead of stacking under it. GoodsSaleIncome and GoodsRefund use the income/return cell,
     * the three purchase types use the purchase cell, and any other type leaves the container
     * empty. The cell receives billType so it can vary by type as well.
     */
    @Override
    public void displayTradeDetail(TradeDetailNetRespondBean tradeDetailNetRespondBean) {
        container.removeAllViews();
        if(this.billType== GlobalConstant.TradeTypeEnum.GoodsSaleIncome ||
                this.billType==GlobalConstant.TradeTypeEnum.GoodsRefund){
            CELL_TradeDetailGoodsIncomeReturn cellTradeDetailGoodsIncomeReturn=new CELL_TradeDetailGoodsIncomeReturn(this,this.billType);
            cellTradeDetailGoodsIncomeReturn.bind(tradeDetailNetRespondBean);
            container.addView(cellTradeDetailGoodsIncomeReturn);
        }else if(this.billType==GlobalConstant.TradeTypeEnum.PurchaseRefund||
                this.billType==GlobalConstant.TradeTypeEnum.GoodsPurchase||
                this.billType==GlobalConstant.TradeTypeEnum.PurchaseMoney){
            CELL_TradeDetailGoodsPurchaseReturn cellTradeDetailGoodsPurchaseReturn= new CELL_TradeDetailGoodsPurchaseReturn(this,this.billType);
            cellTradeDetailGoodsPurchaseReturn.bind(tradeDetailNetRespondBean);
            container.addView(cellTradeDetailGoodsPurchaseReturn);
        }
    }
}
