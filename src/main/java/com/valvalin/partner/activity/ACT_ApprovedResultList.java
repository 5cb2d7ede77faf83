/*
 * Shows a paged list of approved results with pull-to-refresh and load-more, using a recycler
 * view. ApproveResultListPresenter owns the data and requests, and it drives this activity through
 * ApproveResultListView: the preloading overlay, toasts, a blocking progress dialog and list
 * refresh. Refresh and load-more gestures go straight to the presenter, and the adapter also
 * receives the presenter so rows can call back into it. Requests are cancelled on finish and on
 * destroy, and the progress dialog tied to this activity is released on destroy.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_ApprovedResultList;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.approve_result_list.ApproveResultListPresenter;
import com.valvalin.partner.presenter.approve_result_list.ApproveResultListView;
import com.valvalin.partner.xrecyclerview.XRecyclerView;

public class ACT_ApprovedResultList extends AppCompatActivity implements ApproveResultListView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;
    /**
     * Set in onCreate before any listener or view callback can use it.
     */
    private ApproveResultListPresenter presenter;
    /**
     * Wraps the presenter's list object, so changes show only after
     * notifyDataSetChangedForListView.
     */
    private ADA_ApprovedResultList adapter;

    /**
     * 跳转到本页面的通用Intent
     *
     * @param context 上下文对象
     * @return 本页面的Intent
     */
    public static Intent newActivityIntent(Context context) {
        return new Intent(context, ACT_ApprovedResultList.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_result_list);
        ButterKnife.bind(this);

        presenter = new ApproveResultListPresenter(this, this);
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_ApprovedResultList.this.finish();
            }
        });

        // Gives a plain vertical list; the recycler view lays out nothing until it has a layout
        // manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);


        xRecyclerView.setEmptyView(emptyView);
        // Footer texts are "Loading..." while more rows are fetched and "This is already the last
        // item." once no more pages remain.
        xRecyclerView.setFootViewText("正在加载...", "已经是最后一条数据了.");
        xRecyclerView.setFootViewBackGroundColor(R.color.main_background_color);
        // Both gestures are on, and each is handed to the presenter below, which then ends them
        // through stopListViewRefreshAndLoadMore.
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.onRefresh();
            }

            @Override
            public void onLoadMore() {
                presenter.onLoadMore();
            }
        });

        // The presenter is passed as well as its list, which lets the adapter's rows call back
        // into it.
        adapter = new ADA_ApprovedResultList(this, presenter.getListDataSource(), presenter);
        xRecyclerView.setAdapter(adapter);

        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        // The first load runs only after the adapter and listeners are attached.
        presenter.onInit();
    }

    @Override
    public void finish() {
        super.finish();

        // Here cancellation follows super.finish, which only marks the activity as finishing, so
        // the requests are still cancelled within this same call.
        presenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();

        // Releases the progress dialog kept for this activity so it does not outlive the window.
        SimpleProgressDialogTools.destroy(this);
    }

    @Override
    public void toast(String info) {
        Toast.makeText(ACT_ApprovedResultList.this, info, Toast.LENGTH_SHORT).show();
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
        // Both indicators are ended together, because the presenter does not say which gesture
        // finished.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void notifyDataSetChangedForListView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData) {
        // With no data the no-more footer is never set, even on the last page. (true, true) calls
        // setNoMore(false), (true, false) calls setNoMore(true), and (false, false) calls
        // setNoMore(false).
        if (isNoData) {
            xRecyclerView.setNoMore(false);
        } else {
            xRecyclerView.setNoMore(isLastPage);
        }
    }

    @Override
    public void showProgressDialog() {
        // Shows a progress dialog keyed to this activity; dismissProgressDialog and onDestroy use
        // the same key.
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }

}
