/*
 * Lets the user pick one bank from the list loaded by AllSupportPayBankListPresenter and hands the
 * choice back to the caller as an activity result. The presenter loads the data on onInit and
 * reports back through the AllSupportPayBankListView callbacks, while the adapter reads the
 * presenter's data source. The list has no reload gesture, so the preloading view's refresh button
 * is the retry path. Tapping a row puts bkId, bankUrl and bankName into the result intent and
 * closes the screen.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_AllSupportPayBankList;
import com.valvalin.partner.corelib.domainbean_model.AllSupportPayBankList.Bank;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.all_support_pay_bank_list.AllSupportPayBankListPresenter;
import com.valvalin.partner.presenter.all_support_pay_bank_list.AllSupportPayBankListView;
import com.valvalin.partner.xlistview.XListView;

/**
 *选择银行列表
 */
public class ACT_PlivateDepositBank extends AppCompatActivity implements AllSupportPayBankListView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.listView)
    XListView listView;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    private ADA_AllSupportPayBankList adapter;
    private AllSupportPayBankListPresenter presenter;

    /**
     * No extras are needed; a caller that wants the chosen bank must start this screen for a
     * result.
     */
    public static Intent newActivityIntent(Context context){
        Intent myIntent = new Intent(context,ACT_PlivateDepositBank.class);

        return myIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plivate_deposit_bank);
        ButterKnife.bind(this);

        presenter = new AllSupportPayBankListPresenter(this,this);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Pull refresh, pull load and auto load-more are all turned off, so the list is filled
        // only by the presenter's own load.
        listView.setHeaderAndFooterBGColor(R.color.main_background_color);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAutoLoadMore(false);
        listView.setEmptyView(emptyView);

        adapter = new ADA_AllSupportPayBankList(this,presenter.getListDataSource());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is reduced by one to skip the list's header row, so the first bank
                // arrives as i = 1 and maps to index 0.
                Bank bank = presenter.getListDataSource().get(i-1);
                Intent intent = new Intent();
                intent.putExtra("bkId",bank.getBankId());
                intent.putExtra("bankUrl",bank.getBankUrl());
                intent.putExtra("bankName",bank.getBankName());
                // Result code 0 is the value of Activity.RESULT_CANCELED, so the caller has to
                // read the extras rather than test for RESULT_OK.
                setResult(0,intent);
                finish();
            }
        });

        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        presenter.onInit();
    }

    @Override
    public void finish() {
        // Requests are cancelled before super.finish here; onDestroy cancels again, so on a normal
        // exit the call runs twice.
        presenter.cancelAllNetRequest();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();
    }

    /**
     * Called by the presenter when a load ends; stops both the refresh and the load-more
     * indicator.
     */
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
     * Both flags pass straight to XListView, which decides how the footer shows them.
     */
    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData) {
        listView.setLastPageAndNoData(isLastPage,isNoData);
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
}
