/*
 * Shows a paged list of order returns with pull-to-refresh and load-more. OrderReturnListPresenter
 * owns the list data; the adapter is built over that same list object, so the presenter changes
 * the rows and then calls notifyDataSetChangedForListView to show them. Refresh and load-more
 * gestures go to the presenter, and it ends them through stopListViewRefreshAndLoadMore and sets
 * the footer state through setListViewToLastPageAndNoData. The preloading methods cover the first
 * load, and its retry button uses a listener supplied by the presenter.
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
import com.valvalin.partner.adapter.ADA_OrderReturnList;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.order_return_list.OrderReturnListPresenter;
import com.valvalin.partner.presenter.order_return_list.OrderReturnListView;
import com.valvalin.partner.xrecyclerview.XRecyclerView;

public class ACT_OrderReturnList extends AppCompatActivity implements OrderReturnListView
{

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    private OrderReturnListPresenter presenter;
    private ADA_OrderReturnList adapter;


    public static Intent newActivityIntent(Context context)
    {
        return new Intent(context, ACT_OrderReturnList.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_list);
        ButterKnife.bind(this);
        presenter = new OrderReturnListPresenter(this, this);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A vertical linear layout gives one row per return, stacked top to bottom.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        // The empty view is handed to XRecyclerView to show when the adapter has no rows.
        xRecyclerView.setEmptyView(emptyView);
        // The first text shows while more rows load; the second shows once setNoMore(true) marks
        // the last page.
        xRecyclerView.setFootViewText("正在加载...", "已经是最后一条数据了.");
        xRecyclerView.setFootViewBackGroundColor(R.color.main_background_color);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        // Both gestures only forward to the presenter; the spinners keep running until
        // stopListViewRefreshAndLoadMore is called.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            public void onRefresh()
            {
                presenter.onRefresh();
            }

            public void onLoadMore()
            {
                presenter.onLoadMore();
            }
        });

        // Built over the presenter's own list object, so changes the presenter makes to that list
        // appear after a notifyDataSetChanged call.
        adapter = new ADA_OrderReturnList(this, presenter.getListDataSource());
        xRecyclerView.setAdapter(adapter);

        // The retry button's behaviour is supplied entirely by the presenter.
        preloadingView.setRefreshButtonOnClickListener(
                presenter.getPreloadingViewRefreshButtonOnClickListener());

        // Started last, after the adapter and listeners exist, so the first results have somewhere
        // to go.
        presenter.onInit();
    }

    @Override
    public void finish()
    {
        // Here the requests are cancelled after super.finish; onDestroy cancels them again.
        super.finish();
        presenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        presenter.cancelAllNetRequest();
    }

    @Override
    public void toast(String content)
    {
        SimpleToast.showShortToast(content);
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
    public void preloadingViewShowError(String errorHint)
    {
        preloadingView.showError(errorHint);
    }

    /**
     * Left empty: this screen shows nothing for a deleted-data state.
     */
    @Override
    public void preloadingViewShowDataIsDeleted()
    {

    }

    @Override
    public void stopListViewRefreshAndLoadMore()
    {
        // Both indicators are stopped together, so one call ends whichever gesture started the
        // load.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void notifyDataSetChangedForListView()
    {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isListDataEmpty)
    {
        // 是否是最后一页？
        if (isListDataEmpty)
        {
            xRecyclerView.setNoMore(false);
        } else
        {
            xRecyclerView.setNoMore(isLastPage);
        }
    }
}
