/*
 * Shows a store ranking for a date range. The launch intent carries a start date and an end date,
 * and onCreate hands both to a StoreRankingListPresenter. It then wires a header, an adapter and a
 * preloading view into a list. The activity serves as the presenter's view: the presenter drives
 * the progress dialog, toasts and the preloading view's loading, error and hidden states. It also
 * pushes each StoreRankingListNetRespondBean into the header and the adapter. Network requests are
 * cancelled when the activity finishes and again when it is destroyed.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_StoreAnalysisList;
import com.valvalin.partner.controls.HEAD_StoreRanking;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.StoreRankingList.StoreRankingListNetRespondBean;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.store_ranking.StoreRankingListPresenter;
import com.valvalin.partner.presenter.store_ranking.StoreRankingListView;
import com.valvalin.partner.xlistview.XListView;

public class ACT_StoreRanking extends AppCompatActivity implements StoreRankingListView{
    /**
     * Created in onCreate with the two dates and shared with the header and the preloading view's
     * refresh button; its requests are cancelled in finish and onDestroy.
     */
    private StoreRankingListPresenter presenter;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.listView)
    XListView listView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    /**
     * Copied from the launch intent; either is null if the activity was started without
     * newActivityIntentWithDate, since getStringExtra returns null for a missing key.
     */
    private String startDate,endDate;
    private HEAD_StoreRanking headerView;
    private ADA_StoreAnalysisList adapter;
    
    // 外部实例化本activity的方法.
    public static Intent newActivityIntentWithDate(Context context, String startDate,String endDate) throws SimpleIllegalArgumentException {
        // TextUtils.isEmpty treats null and an empty string alike, so a built intent never carries
        // a missing date; the strings are not parsed or checked for order here.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) throw new SimpleIllegalArgumentException("入参 startDate | endDate 为空.");
        Intent intent = new Intent(context, ACT_StoreRanking.class);
        // Keys are the names of the private enum constants, and onCreate reads them back by the
        // same names, so the two sides stay in step if a constant is renamed.
        intent.putExtra(IntentExtraKeyEnum.StartDate.name(), startDate);
        intent.putExtra(IntentExtraKeyEnum.EndDate.name(),endDate);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_ranking);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // until it runs, the view fields are null.
        ButterKnife.bind(this);

        startDate = getIntent().getStringExtra(IntentExtraKeyEnum.StartDate.name());
        endDate = getIntent().getStringExtra(IntentExtraKeyEnum.EndDate.name());

        // Built before the header and the preloading view's listener, because both take the
        // presenter.
        presenter = new StoreRankingListPresenter(this,this,startDate,endDate);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView.setHeaderAndFooterBGColor(R.color.main_background_color);
        // Pull-to-refresh, pull-to-load and auto-load are all off, so the rows change only when
        // the presenter pushes data through notifyDataSetChanged.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAutoLoadMore(false);
        headerView = new HEAD_StoreRanking(this,presenter);
        listView.addHeaderView(headerView);
        adapter = new ADA_StoreAnalysisList(this);
        listView.setAdapter(adapter);

        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        // Called last, so the views and the adapter that the presenter reaches through this
        // StoreRankingListView already exist.
        presenter.onInit();
    }

    @Override
    public void finish() {
        // Stops pending requests as soon as the screen starts closing; onDestroy cancels again to
        // cover a destruction that does not go through finish.
        presenter.cancelAllNetRequest();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();
        // Releases the progress dialog tied to this activity.
        SimpleProgressDialogTools.destroy(this);
    }

    // 枚举.
    private enum IntentExtraKeyEnum{
        StartDate,EndDate
    }

    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }

    @Override
    public void toast(String info) {
        SimpleToast.showShortToast(info);
    }

    @Override
    public boolean isPreloadingViewLoading() {
        return preloadingView.isLoading();
    }

    @Override
    public void preloadingViewShowLoading() {
        preloadingView.showLoading();
    }

    @Override
    public void preloadingViewHide() {
        preloadingView.hide();
    }

    @Override
    public void preloadingViewShowError(String errorInfo) {
        preloadingView.showError(errorInfo);
    }

    @Override
    public void preloadingViewShowDataIsDeleted() {

    }

    @Override
    public void displaySalesAmount(StoreRankingListNetRespondBean netRespondBean) {
        // The header gets the whole response bean, and its dates are reset after the figures are
        // shown.
        headerView.displayStoreRankinginfo(netRespondBean);
        headerView.resetDate();
    }

    @Override
    public void notifyDataSetChanged(StoreRankingListNetRespondBean netRespondBean) {
        // Replaces the adapter's rows with the response list; the header figures are set
        // separately in displaySalesAmount.
        adapter.changeDataSource(netRespondBean.getList());
    }

    @Override
    public void reset() {
        headerView.reset();
    }
}
