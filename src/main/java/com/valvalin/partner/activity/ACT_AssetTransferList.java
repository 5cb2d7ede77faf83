/*
 * Lists stores for asset transfers under two header tabs, In and Out, and opens the matching
 * transfer screen when a store is tapped. AssetTransferListPresenter loads and owns the store
 * list; switching tabs changes only the tab highlight and currentType, not the list, and
 * currentType decides which screen a tap opens. A local broadcast receiver, registered in onCreate
 * and removed in onDestroy, asks the presenter to refresh whenever another screen sends the
 * RefreshTransfer action. Pending requests are cancelled on finish and on destroy.
 */
package com.valvalin.partner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_AssetTransferList;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.asset_transfer_list.AssetTransferListPresenter;
import com.valvalin.partner.presenter.asset_transfer_list.AssetTransferListView;
import com.valvalin.partner.xlistview.XListView;

public class ACT_AssetTransferList extends AppCompatActivity implements AssetTransferListView {

    private ADA_AssetTransferList adapter;
    /**
     * Null whenever no receiver is registered; register and unregister both test this to stay
     * idempotent.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * The selected tab. A tapped store opens ACT_TransferIn when this is In and ACT_TransferOut
     * otherwise.
     */
    private TabTypeEnum currentType;
    private AssetTransferListPresenter presenter;


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.listView)
    XListView listView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;
    @BindView(R.id.current_store_textView)
    TextView currentStoreTextView;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.in_textView)
    TextView inTextView;
    @BindView(R.id.in_slide)
    View inSlide;
    @BindView(R.id.in_item)
    RelativeLayout inItem;
    @BindView(R.id.out_textView)
    TextView outTextView;
    @BindView(R.id.out_slide)
    View outSlide;
    @BindView(R.id.out_item)
    RelativeLayout outItem;
    @BindView(R.id.mark)
    Space mark;

    /**
     * 跳转到本页面的通用Intent
     *
     * @param context 上下文对象
     * @return 本页面的Intent
     */
    public static Intent newActivityIntent(Context context) {
        return new Intent(context, ACT_AssetTransferList.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_transfer);
        ButterKnife.bind(this);

        // Each tab view carries its enum as a tag, so one shared listener can tell which tab was
        // tapped.
        inItem.setTag(TabTypeEnum.In);
        outItem.setTag(TabTypeEnum.Out);
        inItem.setOnClickListener(headerTabClickListener);
        outItem.setOnClickListener(headerTabClickListener);

        presenter = new AssetTransferListPresenter(this, this,true);
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_AssetTransferList.this.finish();
            }
        });

        // The header shows the current store's name from the login singleton; a null current store
        // would fail here.
        currentStoreTextView.setText("当前门店：" + LoginManageSingleton.getInstance.getCurrentStore().getOrgName());

        // Starts on the In tab and paints its highlight before any tap.
        currentType = TabTypeEnum.In;
        changeTabPageUIByPosition(currentType.getIndex());

        listView.setHeaderAndFooterBGColor(R.color.main_background_color);
        // Pull-to-refresh and load-more are off; new data arrives only through the retry button or
        // the refresh broadcast.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAutoLoadMore(false);
        listView.setFooterBGColor(android.R.color.white);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position includes the list header
                int index = position - 1;

                // Example: tapping the first store gives position 1 and index 0. For In, the
                // current store is passed first and the tapped store second; Out reverses them.
                if (currentType == TabTypeEnum.In) {
                    try {
                        startActivity(ACT_TransferIn.newActivityIntentWithStore(
                                ACT_AssetTransferList.this,
                                presenter.getCurrentStore(),
                                (Store) presenter.getListDataSource().get(index)));
                    } catch (SimpleIllegalArgumentException e) {
                        // When the target screen rejects its arguments, the error is printed and
                        // nothing opens.
                        e.printStackTrace();
                    }
                } else {
                    try {
                        startActivity(ACT_TransferOut.newActivityIntentWithStore(
                                ACT_AssetTransferList.this,
                                (Store) presenter.getListDataSource().get(index),
                                presenter.getCurrentStore()));
                    } catch (SimpleIllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The adapter reads the presenter's list object directly.
        adapter = new ADA_AssetTransferList(this, presenter.getListDataSource());
        listView.setAdapter(adapter);

        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        presenter.onInit();

        // Registered after presenter exists, because the receiver calls presenter.onRefresh.
        registerReceiver();
    }

    /**
     * Marks the chosen tab with a visible underline and the selected text colour, and greys the
     * other tab.
     */
    private void changeTabPageUIByPosition(int position) {
        TabTypeEnum tabTypeEnum = TabTypeEnum.valueOfIndex(position);

        switch (tabTypeEnum) {
            case In:
                inSlide.setVisibility(View.VISIBLE);
                outSlide.setVisibility(View.INVISIBLE);

                inTextView.setTextColor(ContextCompat.getColor(this, R.color.color_homepage_tab_selected_text));
                outTextView.setTextColor(ContextCompat.getColor(this, R.color.color_date_pick_start_text));
                break;
            case Out:
                inSlide.setVisibility(View.INVISIBLE);
                outSlide.setVisibility(View.VISIBLE);

                inTextView.setTextColor(ContextCompat.getColor(this, R.color.color_date_pick_start_text));
                outTextView.setTextColor(ContextCompat.getColor(this, R.color.color_homepage_tab_selected_text));

                break;
            default:
                break;
        }
    }

    /**
     * Reacts to a tap on either header tab.
     */
    private View.OnClickListener headerTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rapid repeated taps are dropped, so only the first of a quick pair switches tabs.
            if (FastDoubleClickTestTools.isFastDoubleClick()) {
                return;
            }

            TabTypeEnum tabTypeEnum = (TabTypeEnum) v.getTag();

            // Tapping the tab already selected does nothing.
            if (currentType != tabTypeEnum) {
                currentType = tabTypeEnum;
                changeTabPageUIByPosition(currentType.getIndex());
            }
        }
    };


    @Override
    public void finish() {
        // Requests are cancelled before finishing, so late replies do not update a closing screen.
        presenter.cancelAllNetRequest();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();

        // Pairs with registerReceiver in onCreate so the local broadcast manager holds no receiver
        // after destroy.
        unregisterReceiver();
    }

    @Override
    public void toast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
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
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void notifyDataSetChangedForListView() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty: this list has no paging footer to update.
     */
    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData) {

    }

    private void registerReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Intents with no action are ignored.
                    if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                        return;
                    }

                    // Matches on the enum constant's name, the same string added to the filter
                    // below.
                    if (intent.getAction().equals(GlobalConstant.LocalBroadcastAction.RefreshTransfer.name())) {
                        presenter.onRefresh();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(GlobalConstant.LocalBroadcastAction.RefreshTransfer.name());
            // Only broadcasts sent within the app through LocalBroadcastManager reach this
            // receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            // Reset to null so a later registerReceiver would create and register a fresh
            // receiver.
            broadcastReceiver = null;
        }
    }

    /**
     * Each tab constant has a fixed index: In is 0 and Out is 1.
     */
    public enum TabTypeEnum {
        In(0),
        Out(1);

        private int index;

        TabTypeEnum(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Scans every constant for a matching index and returns null when none has it, for example
         * for index 2.
         */
        public static TabTypeEnum valueOfIndex(int index) {
            TabTypeEnum[] values = values();
            for (TabTypeEnum tabTypeEnum : values) {
                if (tabTypeEnum.index == index) {
                    return tabTypeEnum;
                }
            }
            return null;
        }
    }

}
