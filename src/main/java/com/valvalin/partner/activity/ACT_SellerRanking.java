/*
 * Shows a seller ranking for a date range passed in through the launching Intent. The activity is
 * the view side of SellerRankingPresenter. onCreate reads the two dates, builds the presenter,
 * places a header view and a list adapter in an XListView with paging and pull gestures turned
 * off, then calls presenter.onInit. The presenter then drives the screen through the
 * SellerRankingView callbacks: progress dialog, preloading view states, the top-seller header and
 * the list rows. Pending network requests are cancelled both on finish and on destroy.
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
import com.valvalin.partner.adapter.ADA_SellerAnalysisList;
import com.valvalin.partner.controls.HEAD_SellerRanking;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.SellerRankingList.SellerRankingListNetRespondBean;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.seller_ranking.SellerRankingPresenter;
import com.valvalin.partner.presenter.seller_ranking.SellerRankingView;
import com.valvalin.partner.xlistview.XListView;

/**
 * 描述：商家排行榜
 */

public class ACT_SellerRanking extends AppCompatActivity implements SellerRankingView
{
    /**
     * The constant names are used as Intent extra keys, so the writer in newActivityIntentWithDate
     * and the reader in onCreate use the same strings.
     */
    private enum IntentExtraKeyEnum
    {
        StartDate, EndDate
    }


    /**
     * Builds the launch Intent. Callers must pass two non-empty dates or handle
     * SimpleIllegalArgumentException. The dates are stored as given, with no format check.
     */
    public static Intent newActivityIntentWithDate(
            Context context,
            String startDate,
            String endDate
    ) throws SimpleIllegalArgumentException
    {
        // isEmpty treats null and "" alike, so if either date is missing the call throws before
        // any Intent is built.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate))
        {
            throw new SimpleIllegalArgumentException("入参 startDate | endDate 为空.");
        }

        Intent intent = new Intent(context, ACT_SellerRanking.class);

        intent.putExtra(IntentExtraKeyEnum.StartDate.name(), startDate);
        intent.putExtra(IntentExtraKeyEnum.EndDate.name(), endDate);

        return intent;
    }

    @BindView(R.id.titleBar)             TitleBar            titleBar;
    @BindView(R.id.listView)             XListView           listView;
    @BindView(R.id.preloadingView)       PreloadingView      preloadingView;

    private SellerRankingPresenter presenter;

    private String        startDate;    // 开始时间
    private String        endDate;      // 结束时间

    private HEAD_SellerRanking headerView;
    private ADA_SellerAnalysisList adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seller_ranking);

        ButterKnife.bind(this);

        // If the activity was started without newActivityIntentWithDate, these extras are null and
        // the presenter receives null dates.
        startDate = getIntent().getStringExtra(IntentExtraKeyEnum.StartDate.name());
        endDate = getIntent().getStringExtra(IntentExtraKeyEnum.EndDate.name());

        // The presenter must exist before the header and the preloading view's refresh listener
        // are set up, because both take the presenter or its listener.
        presenter = new SellerRankingPresenter(this, this, startDate, endDate);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ACT_SellerRanking.this.finish();
            }
        });

        listView.setHeaderAndFooterBGColor(R.color.main_background_color);
        // All three list gestures are disabled, so the ranking is loaded as one fetch with no
        // paging or pull-to-refresh.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAutoLoadMore(false);

        // The header is built with the presenter so that its own controls can call back into it.
        // It is added before setAdapter.
        headerView = new HEAD_SellerRanking(this, presenter);
        listView.addHeaderView(headerView);

        adapter = new ADA_SellerAnalysisList(this);
        listView.setAdapter(adapter);

        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        // Loading starts only after every view and listener is in place, because the presenter's
        // callbacks touch the header, the adapter and the preloading view.
        presenter.onInit();
    }


    /**
     * Requests are cancelled on an explicit finish() and again in onDestroy. An activity the system
     * destroys without finish() does not pass here.
     */
    @Override
    public void finish()
    {
        presenter.cancelAllNetRequest();

        super.finish();
    }


    @Override
    protected void onDestroy()
    {
        presenter.cancelAllNetRequest();
        super.onDestroy();
        // The dialog helper is cleared after super.onDestroy, which releases any progress dialog
        // tied to this activity.
        SimpleProgressDialogTools.destroy(this);
    }


    @Override
    public void showProgressDialog()
    {
        SimpleProgressDialogTools.show(this);
    }


    @Override
    public void dismissProgressDialog()
    {
        SimpleProgressDialogTools.dismiss(this);
    }


    @Override
    public void toast(String msg)
    {
        SimpleToast.showShortToast(msg);
    }


    @Override
    public boolean isPreloadingViewLoading()
    {
        return preloadingView.isLoading();
    }


    @Override
    public void preloadingViewShowLoading()
    {
        preloadingView.showLoading();
    }


    @Override
    public void preloadingViewHide()
    {
        preloadingView.hide();
    }


    @Override
    public void preloadingViewShowError(String errorMsg)
    {
        preloadingView.showError(errorMsg);
    }


    @Override
    public void preloadingViewShowDataIsDeleted()
    {

    }


    @Override
    public void displayTopSeller(SellerRankingListNetRespondBean respondBean)
    {
        // The header is filled with the response first, and then its date display is reset.
        headerView.displaySellerRankinginfo(respondBean);
        headerView.resetDate();
    }


    @Override
    public void notifyDataSetChanged(SellerRankingListNetRespondBean respondBean)
    {
        // When isSaler is "0", the adapter is left untouched and keeps its earlier rows, which are
        // none on the first load. Any other value, including null, loads getDataAnalysis into the
        // adapter.
        if("0".equals(respondBean.getIsSaler()))
        {
            // 自己没有参与排行.则不显示排行榜
            return;
        }

        adapter.changeDataSource(respondBean.getDataAnalysis());
    }


    @Override
    public void reset()
    {
        // Only the header is reset here; the list adapter keeps its rows.
        headerView.reset();
    }
}
