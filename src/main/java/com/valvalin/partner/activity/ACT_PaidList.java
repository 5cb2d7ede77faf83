/*
 * Shows a pull-to-refresh, paged list of paid items in an XRecyclerView and acts as the passive
 * view for PaidListPresenter. onCreate binds the views, builds the presenter, wires the refresh
 * and load-more gestures to it, gives the adapter the presenter's data source and only then calls
 * onInit. The presenter drives the screen back through the PaidListView callbacks: the loading
 * overlay, toasts, the progress dialog, stopping the list spinners and the end-of-list footer.
 * Network requests are cancelled both in finish and in onDestroy.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_PaidList;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.paid_list.PaidListPresenter;
import com.valvalin.partner.presenter.paid_list.PaidListView;
import com.valvalin.partner.xrecyclerview.XRecyclerView;

/**
 * 已支付列表
 */
public class ACT_PaidList extends AppCompatActivity implements PaidListView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    private PaidListPresenter presenter;
    private ADA_PaidList adapter;

    /**
     * The launch intent carries no extras, so the screen needs no input from its caller.
     */
    public static Intent newActivityIntent(Context context) {
        Intent myIntent = new Intent(context, ACT_PaidList.class);
        return myIntent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_approve_result_list);
        // ButterKnife.bind must follow setContentView because the binding searches the window's
        // decor view; a missing id in this layout makes it throw.
        ButterKnife.bind(this);

        // The presenter is created before any listener or adapter below, since each of them calls
        // into it.
        presenter = new PaidListPresenter(this, this);

        titleBar.setTitle("已支付");
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setEmptyView(emptyView);
        xRecyclerView.setFootViewText("正在加载...", "已经是最后一条数据了.");
        xRecyclerView.setFootViewBackGroundColor(R.color.main_background_color);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        // A pull-down goes to presenter.onRefresh and reaching the footer goes to
        // presenter.onLoadMore.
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

        // The adapter is built over the presenter's data source, so changes the presenter makes
        // show only after notifyDataSetChangedForListView.
        adapter = new ADA_PaidList(this, presenter.getListDataSource(), presenter);
        xRecyclerView.setAdapter(adapter);

        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        // onInit runs last, once the adapter and every listener exist, so the first load's
        // callbacks find all views ready.
        presenter.onInit();
    }

    @Override
    public void finish() {
        super.finish();
        // onDestroy calls cancelAllNetRequest again, so on a normal exit it runs twice.
        presenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();
        // Tears down any progress dialog shown for this activity through showProgressDialog.
        SimpleProgressDialogTools.destroy(this);
    }

    /**
     * Takes the same presenter.onRefresh path as a pull-down gesture.
     */
    @Override
    public void refreshList() {
        presenter.onRefresh();
    }

    @Override
    public void toast(String text) {
        SimpleToast.showShortToast(text);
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

    /**
     * Both states are ended together because the view is not told which kind of request just
     * finished.
     */
    @Override
    public void stopListViewRefreshAndLoadMore() {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void notifyDataSetChangedForListView() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The no-data case wins over isLastPage: isLastPage true with isNoData true gives
     * setNoMore(false), while isLastPage true with isNoData false gives setNoMore(true).
     */
    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData) {
        if (isNoData) {
            xRecyclerView.setNoMore(false);
        } else {
            xRecyclerView.setNoMore(isLastPage);
        }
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
