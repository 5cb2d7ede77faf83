/*
 * Shows the list of banks supported for payment cards, with loading and retry handled by a
 * preloading overlay. The activity is the passive view: AllSupportPayBankListPresenter owns the
 * list data and network calls, and it calls back through the AllSupportPayBankListView methods
 * here to show or hide loading, report errors and refresh the list. The list is one fixed page,
 * with no pull-to-refresh and no load-more. Pending requests are cancelled when the screen
 * finishes or is destroyed.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_AllSupportPayBankList;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.all_support_pay_bank_list.AllSupportPayBankListPresenter;
import com.valvalin.partner.presenter.all_support_pay_bank_list.AllSupportPayBankListView;
import com.valvalin.partner.xlistview.XListView;

public class ACT_AllSupportPayBankList extends AppCompatActivity implements AllSupportPayBankListView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.listView)
    XListView listView;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    /**
     * Created in onCreate, before any view callback can reach it; the other methods assume it is
     * non-null.
     */
    private AllSupportPayBankListPresenter presenter;
    /**
     * Reads the presenter's own list object, so a change the presenter makes shows only after
     * notifyDataSetChangedForListView.
     */
    private ADA_AllSupportPayBankList adapter;

    /**
     * 跳转到本页面的通用Intent
     *
     * @param context 上下文对象
     * @return 本页面的Intent
     */
    public static Intent newActivityIntent(Context context) {
        return new Intent(context, ACT_AllSupportPayBankList.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_support_pay_bank_list);
        ButterKnife.bind(this);

        // The activity is passed in both as the context and as the view callback target.
        presenter = new AllSupportPayBankListPresenter(this, this);
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_AllSupportPayBankList.this.finish();
            }
        });

        listView.setHeaderAndFooterBGColor(R.color.main_background_color);
        // All paging and refresh gestures are turned off, so the presenter's first load is the
        // only one unless the retry button is used.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAutoLoadMore(false);
        // The list shows the empty image by itself whenever the adapter has no rows.
        listView.setEmptyView(emptyView);

        // The adapter must be attached before onInit so that data loaded by the presenter has
        // somewhere to appear.
        adapter = new ADA_AllSupportPayBankList(this, presenter.getListDataSource());
        listView.setAdapter(adapter);

        // Retry on the error overlay is handled entirely by the presenter.
        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        // Starts the first load; it runs last, once every view and listener it might touch is in
        // place.
        presenter.onInit();
    }

    @Override
    public void finish() {
        // Requests are cancelled before the activity finishes, so replies do not reach a closing
        // screen.
        presenter.cancelAllNetRequest();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers the activity being destroyed without finish having been called.
        presenter.cancelAllNetRequest();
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
     * Left empty: this screen has no deleted-data state to show.
     */
    @Override
    public void preloadingViewShowDataIsDeleted() {

    }

    @Override
    public void preloadingViewHide() {
        preloadingView.hide();
    }

    @Override
    public void preloadingViewShowError(String extraMessage) {
        preloadingView.showError(extraMessage);
    }

    @Override
    public void stopListViewRefreshAndLoadMore() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void notifyDataSetChangedForListView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData) {
        // Forwards both flags unchanged to the list, which uses them to set its footer state.
        listView.setLastPageAndNoData(isLastPage, isNoData);
    }
}
