/*
 * Shows a pageable list of trades that can be filtered by trade type, with the activity acting as
 * the passive view for TradeListPresenter. onCreate binds the views, builds the presenter and
 * wires pull-to-refresh and load-more on the XListView to it. It then attaches an adapter over the
 * presenter's own list data source, builds the type dropdown and finally calls presenter.onInit.
 * The presenter then drives the screen through the TradeListView callbacks: preloading view
 * states, stopping the list's spinners, last-page flags, adapter refreshes and a progress dialog.
 * Pending network requests are cancelled in both finish and onDestroy.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_TradeList;
import com.valvalin.partner.controls.DIALOG_Spinner;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListRequestDirectionEnum;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.presenter.trade_list.TradeListPresenter;
import com.valvalin.partner.presenter.trade_list.TradeListView;
import com.valvalin.partner.xlistview.XListView;

import java.util.Arrays;

public class ACT_TradeList extends AppCompatActivity implements TradeListView {

    @BindView(R.id.back_button)
    TextView backButton;
    @BindView(R.id.anchor)
    Space anchor;
    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.listView)
    com.valvalin.partner.xlistview.XListView listView;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    /**
     * Type filter dropdown, created in initializeSpinner and shown under the anchor view when the
     * title is tapped.
     */
    private DIALOG_Spinner dialog;
    private ADA_TradeList adapter;

    private TradeListPresenter presenter;

    public static Intent newActivityIntent(Context context) {
        return new Intent(context, ACT_TradeList.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_list_listview);
        ButterKnife.bind(this);

        // Created before the listeners and the adapter below, which call into it or read its data
        // source.
        presenter = new TradeListPresenter(this, this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    // Opens the type dropdown directly under the anchor view, with no offset.
                    dialog.showAsDropDown(anchor, 0, 0);
                }
            }
        });

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAutoLoadMore(true);
        // The Chinese text tells the user that the last record has already been reached.
        XListView.setLastPageHintForFooter("已经是最后一条数据了.");
        listView.setFooterBGColor(R.color.main_background_color);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                presenter.onRefresh();
            }

            @Override
            public void onLoadMore() {
                presenter.onLoadMore();
            }
        });
        // The adapter reads the presenter's list object directly, so changes the presenter makes
        // to that list appear in the rows only after notifyDataSetChangedForListView runs.
        adapter = new ADA_TradeList(ACT_TradeList.this, this.presenter.getListDataSource());
        listView.setAdapter(adapter);
        // The list shows this image instead of rows while the adapter has no items.
        listView.setEmptyView(emptyView);

        initializeSpinner();

        // The retry button on the preloading view's error state is handled by the presenter.
        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());
        // The first load starts only after the adapter, listeners and dropdown exist, so its
        // callbacks find them ready.
        presenter.onInit();
    }

    private void initializeSpinner() {
        final String all = GlobalConstant.TradeTypeEnum.All.getDescription();
        final String recharge = GlobalConstant.TradeTypeEnum.Recharge.getDescription();
        final String withdraw = GlobalConstant.TradeTypeEnum.Withdraw.getDescription();
        final String rechargeFee = GlobalConstant.TradeTypeEnum.RechargeFee.getDescription();
        final String withdrawFee = GlobalConstant.TradeTypeEnum.WithdrawFee.getDescription();
        final String ereceiptFee = GlobalConstant.TradeTypeEnum.ReceiptFee.getDescription();

        final String goodsSaleIncome = GlobalConstant.TradeTypeEnum.GoodsSaleIncome.getDescription();
        final String goodsRefund = GlobalConstant.TradeTypeEnum.GoodsRefund.getDescription();
        final String goodsPurchase = GlobalConstant.TradeTypeEnum.GoodsPurchase.getDescription();
        final String purchaseRefund = GlobalConstant.TradeTypeEnum.PurchaseRefund.getDescription();

        final String transferOut = GlobalConstant.TradeTypeEnum.TransferOut.getDescription();
        final String transferIn = GlobalConstant.TradeTypeEnum.TransferIn.getDescription();

        // Order matters: an item's index is passed to TradeTypeEnum.valueOfCode, so index 0 (All)
        // must match code 0, index 1 (Recharge) code 1, and so on up to index 11 (TransferIn).
        // Reordering this array without matching codes would filter by the wrong type.
        final String items[] = new String[]{all, recharge, withdraw, rechargeFee, withdrawFee, ereceiptFee, goodsSaleIncome, goodsRefund, goodsPurchase, purchaseRefund, transferOut, transferIn};

        dialog = new DIALOG_Spinner(this, Arrays.asList(items), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The new type is set on the presenter before the Refresh request, so the reload
                // from the first page uses the chosen filter.
                titleTextView.setText(items[position]);
                presenter.setCurrentType(GlobalConstant.TradeTypeEnum.valueOfCode(position));
                presenter.requestTradeList(ListRequestDirectionEnum.Refresh);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels requests as soon as the user leaves, without waiting for onDestroy, which
        // cancels again.
        presenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();
        // Releases any progress dialog held for this activity.
        SimpleProgressDialogTools.destroy(this);
    }

    @Override
    public void toast(String msg) {
        SimpleToast.showShortToast(msg);
    }

    @Override
    public boolean isPreloadingViewLoading() {
        return this.preloadingView.isLoading();
    }

    @Override
    public void preloadingViewShowLoading() {
        this.preloadingView.showLoading();
    }

    @Override
    public void preloadingViewHide() {
        this.preloadingView.hide();
    }

    @Override
    public void preloadingViewShowError(String msg) {
        this.preloadingView.showError(msg);
    }

    @Override
    public void preloadingViewShowDataIsDeleted() {

    }

    @Override
    public void stopListViewRefreshAndLoadMore() {
        // Stops both the refresh and the load-more indicators, whichever request has just
        // finished.
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
    }

    @Override
    public void notifyDataSetChangedForListView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListViewToLastPageAndNoData(boolean noMoreData, boolean noData) {
        // Passes both flags through, so the footer can show the last-page hint and the list can
        // reflect an empty result.
        listView.setLastPageAndNoData(noMoreData, noData);
    }

    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }
}
