/*
 * Lets the user pick a bank. onCreate builds the title bar and asks the presenter to load, the
 * presenter calls back into the GetBanksView methods, and getBanksListData installs an adapter
 * whose bank clicks come back to onBankClick. The pick goes back to the caller as Intent extras
 * and the activity closes. Pending requests are cancelled in both finish and onDestroy, so leaving
 * by either path stops them.
 */
package com.valvalin.partner.bankPicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.valvalin.partner.R;
import com.valvalin.partner.bankPicker.adapter.BankLsitAdapter;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.GetBanksList.GetBanksListNetRespondBean;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.get_banks_list.GetBanksPresenter;
import com.valvalin.partner.presenter.get_banks_list.GetBanksView;

/**
 * 选择开户银行(对公): 热门银行在上, 下面按字母分组; 选中后返回 "bkId" 和 "bankName".
 */
public class ACT_GetBanksList extends AppCompatActivity implements GetBanksView, BankLsitAdapter.OnBankClickListener {

    private ListView listView;
    /**
     * Created in onCreate; finish and onDestroy both call it, so they depend on onCreate having
     * run.
     */
    private GetBanksPresenter presenter;

    public static Intent newActivityIntent(Context context) {
        return new Intent(context, ACT_GetBanksList.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_banks_list);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("选择开户银行");
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listView);

        presenter = new GetBanksPresenter(this, this);
        presenter.onInit();
    }

    @Override
    public void finish() {
        super.finish();
        // Cancelling here stops loading as soon as the user leaves, without waiting for onDestroy.
        presenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();
        SimpleProgressDialogTools.destroy(this);
    }

    @Override
    public void getBanksListData(GetBanksListNetRespondBean bean) {
        // The adapter puts the 热门 group at the head of the list it gets.
        BankLsitAdapter adapter = new BankLsitAdapter(this, bean.getList(), bean.getHotBankList());
        adapter.setOnBankClickListener(this);
        // Each response installs a new adapter, so a second load rebuilds the list instead of
        // appending to it.
        listView.setAdapter(adapter);
    }

    @Override
    public void onBankClick(String bkId, String bankName) {
        Intent intent = new Intent();
        // A back press sets no result data at all, so callers can tell a real pick by these extras
        // being present.
        intent.putExtra("bkId", bkId);
        intent.putExtra("bankName", bankName);
        // Result code 0, as the other pickers; callers read the extras only.
        setResult(0, intent);
        finish();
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
    public void toast(String message) {
        SimpleToast.showShortToast(message);
    }

    /**
     * This screen's plain ListView has no refresh or paging, so these three list callbacks are
     * left empty.
     */
    @Override
    public void notifyDataSetChangedForListView() {
    }

    @Override
    public void stopListViewRefreshAndLoadMore() {
    }

    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData) {
    }
}
