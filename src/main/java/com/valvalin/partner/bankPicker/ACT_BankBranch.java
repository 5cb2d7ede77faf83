/*
 * Lets the user pick a bank branch for the bank whose id arrives in the intent, either by tapping
 * a hot city or by typing a search key. Both paths call the presenter's requestGetBanksList, and
 * the presenter reports back through getBankBranchList, which shows the results list or an empty
 * view. isSettingHotCity stops the text watcher from sending a second request while a hot city's
 * name is written into the search box. Tapping a result returns the branch code and name to the
 * caller and closes the screen.
 */
package com.valvalin.partner.bankPicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.bankPicker.adapter.BranchResultAdapter;
import com.valvalin.partner.bankPicker.adapter.HotCityGridAdapter;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.corelib.domainbean_model.GetBankBranchList.GetBankBranchListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.GetBankBranchList.List;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.get_bank_branch_list.GetBankBranchPresenter;
import com.valvalin.partner.presenter.get_bank_branch_list.GetBankBranchView;

/**
 * 所有城市（热门城市在上面）---> 选中城市之后的获取对应城市开户行的页面；
 */
public class ACT_BankBranch extends AppCompatActivity implements GetBankBranchView{

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.hot_title)
    TextView hotTitle;
    @BindView(R.id.branch_grid_view)
    GridView branchGridView;
    @BindView(R.id.search_result_grid_view)
    ListView searchResultListView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private BranchResultAdapter resultAdapter;
    /**
     * pageSize is passed as the last argument of every request, so at most the number set here is
     * asked for at once.
     */
    private String pageNumber = "1";
    private String pageSize = "200";
    private GetBankBranchPresenter branchPresenter;
    private String bkId;
    private String searchInfo;
    private boolean isSettingHotCity;

    /**
     * An empty or null bank id throws here, so onCreate can read "bkId" from the intent.
     */
    public static Intent newActivityIntent(Context context, String bnakId) throws SimpleIllegalArgumentException {
        if (TextUtils.isEmpty(bnakId)) throw new SimpleIllegalArgumentException("入参 bkId 为空.");
        Intent intent = new Intent(context, ACT_BankBranch.class);
        intent.putExtra("bkId", bnakId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_branch);
        ButterKnife.bind(this);
        // The activity is passed twice, as context and as the GetBankBranchView that receives the
        // results.
        branchPresenter = new GetBankBranchPresenter(this, this);
        bkId = getIntent().getStringExtra("bkId");
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //初始化数据
        initData();

        //生命周期方法
        branchPresenter.onInit();

    }

    @Override
    public void finish() {
        super.finish();
        // Pending requests are cancelled when the screen closes, and onDestroy cancels them again.
        branchPresenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        branchPresenter.cancelAllNetRequest();
    }

    private void initData(){
        HotCityGridAdapter adapter = new HotCityGridAdapter(this);
        branchGridView.setAdapter(adapter);
        branchGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String hotCity = adapter.getItem(position);
                String cityCode = adapter.getCityCode(position);

                // setText fires the text watcher below, which sends no request while the hot city
                // is being set; the call after it requests with the hot city's code.
                isSettingHotCity = true;
                etSearch.setText(hotCity);
                isSettingHotCity = false;
                // Puts the cursor after the city name.
                etSearch.setSelection(hotCity.length());

                //服务器下拉出结果.请求开户行
                branchPresenter.requestGetBanksList(hotCity, bkId, cityCode, pageSize);


            }
        });
        resultAdapter = new BranchResultAdapter(this);
        searchResultListView.setAdapter(resultAdapter);
        searchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                com.valvalin.partner.corelib.domainbean_model.GetBankBranchList.List item = resultAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("sbkId", item.getOpenbkcd());
                intent.putExtra("bankName", item.getOpenbknm());

                // The result code is 0, the value of Activity.RESULT_CANCELED, so the caller has
                // to read the sbkId and bankName extras rather than test for RESULT_OK.
                setResult(0, intent);
                finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including a change to empty text, hides the clear button, the
                // empty view and the list until the next response arrives.
                String key = s.toString();

                ivSearchClear.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                searchResultListView.setVisibility(View.GONE);

                //服务器下拉出结果
                if (!isSettingHotCity) {
                    // Typed searches send the text as the key and an empty city code.
                    branchPresenter.requestGetBanksList(key, bkId, "" , pageSize);
                }
            }
        });
        ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires the text watcher, which sends a request with an empty key.
                etSearch.setText("");
                ivSearchClear.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                searchResultListView.setVisibility(View.GONE);

            }
        });
    }


    /**
     * The progress and toast callbacks are empty, so no progress or message is shown on this
     * screen.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void toast(String info) {

    }

    @Override
    public void getBankBranchList(GetBankBranchListNetRespondBean netRespondBean) {
        ivSearchClear.setVisibility(View.VISIBLE);
        searchResultListView.setVisibility(View.VISIBLE);
        // Example: a null or empty list shows only the empty view; the adapter keeps its old rows
        // but they stay hidden.
        java.util.List<List> list = netRespondBean.getList();
        //刷新数据
        if (list == null || list.size() == 0) {
            // 空数据
            emptyView.setVisibility(View.VISIBLE);
            ivSearchClear.setVisibility(View.GONE);
            searchResultListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            resultAdapter.changeData(list);
            ivSearchClear.setVisibility(View.VISIBLE);
            searchResultListView.setVisibility(View.VISIBLE);
        }
    }
}
