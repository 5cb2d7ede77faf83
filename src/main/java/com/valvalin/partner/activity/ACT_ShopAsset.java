/*
 * Lists a shop's asset transfers in an XRecyclerView fed by AssetTransferListPresenter. The
 * adapter reads the presenter's list data source, and the presenter signals changes through
 * notifyDataSetChangedForListView. Pull refresh and load-more are disabled on the view. A local
 * broadcast receiver, registered in onCreate and removed in onDestroy, calls presenter.onRefresh
 * when a RefreshTransfer action arrives. The other callbacks pass the presenter's preloading,
 * toast and paging requests on to the views.
 */
package com.valvalin.partner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_ShopAssetList;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.asset_transfer_list.AssetTransferListPresenter;
import com.valvalin.partner.presenter.asset_transfer_list.AssetTransferListView;
import com.valvalin.partner.xrecyclerview.XRecyclerView;

/**
 * 描述：商户资产页面
 */

public class ACT_ShopAsset extends AppCompatActivity implements AssetTransferListView
{
    /**
     * Takes no extras; the Intent only names this class.
     */
    public static Intent newActivityIntent(
            Context context
    )
    {
        Intent intent = new Intent(context, ACT_ShopAsset.class);

        return intent;
    }

    @BindView(R.id.titleBar)             TitleBar            titleBar;
    @BindView(R.id.xRecyclerView)        XRecyclerView       xRecyclerView;
    @BindView(R.id.empty_view)           ImageView           emptyView;
    @BindView(R.id.preloadingView)       PreloadingView      preloadingView;

    private AssetTransferListPresenter presenter;
    private ADA_ShopAssetList adapter;

    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_asset);

        ButterKnife.bind(this);

        presenter = new AssetTransferListPresenter(this, this, false);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ACT_ShopAsset.this.finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built over the presenter's data source, so the list rows come from
        // whatever the presenter holds there.
        adapter = new ADA_ShopAssetList(this, presenter.getListDataSource());
        xRecyclerView.setAdapter(adapter);

        // Both gestures are off, so the list can only be refreshed by the broadcast or the
        // preloading view's refresh button.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);

        xRecyclerView.setEmptyView(emptyView);

        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        // The receiver is registered only after onInit, so a RefreshTransfer broadcast cannot
        // trigger onRefresh before the first load has started.
        presenter.onInit();

        registerReceiver();

    }


    @Override
    public void finish()
    {
        super.finish();

        // Requests are cancelled here and again in onDestroy, which covers both an explicit finish
        // and a destroy without finish.
        presenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();
        // Removing the receiver stops the broadcast manager from holding a reference to this
        // activity.
        unregisterReceiver();
    }

    @Override
    public void toast(String msg)
    {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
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
    public void stopListViewRefreshAndLoadMore()
    {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }


    @Override
    public void notifyDataSetChangedForListView()
    {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void setListViewToLastPageAndNoData(boolean result, boolean flag)
    {
        // A true flag forces load-more to stay available, whatever result is. Otherwise result
        // decides: (false, true) calls setNoMore(true), and (true, true) calls setNoMore(false).
        if (flag == true)
        {
            xRecyclerView.setNoMore(false);
        }
        else
        {
            xRecyclerView.setNoMore(result);
        }
    }


    private void registerReceiver()
    {
        // The null check stops a second call from registering another receiver.
        if (broadcastReceiver == null)
        {
            broadcastReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    // A null intent or an empty action is ignored, so the equals call below never
                    // runs on a null action.
                    if (intent == null)
                    {
                        return;
                    }

                    if (TextUtils.isEmpty(intent.getAction()))
                    {
                        return;
                    }

                    // Only RefreshTransfer is handled, which matches the single action added to
                    // the filter below.
                    if (intent.getAction().equals(GlobalConstant.LocalBroadcastAction.RefreshTransfer.name()))
                    {
                        presenter.onRefresh();
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(GlobalConstant.LocalBroadcastAction.RefreshTransfer.name());

            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
        }
    }

    private void unregisterReceiver()
    {
        if (broadcastReceiver != null)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);

            // Clearing the field makes a repeated unregister do nothing and lets registerReceiver
            // create a new receiver later.
            broadcastReceiver = null;
        }
    }


}
