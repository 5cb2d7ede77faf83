/*
 * Shows the sales figures and a web chart page for the user's current store over a date range, and
 * lets the user switch stores or pick a new range. onCreate reads the range from the Intent built
 * by newActivityIntentWithDate and hands it to SelectedStorePresenter. The presenter calls back
 * through the SelectedStoreView methods, such as displayStoreInfo and reset. Two date dialogs each
 * set one end of the range, and only when both ends are picked does the activity request store
 * info and reload the WebView. Every request and URL reads the current store from
 * LoginManageSingleton, which the store drop-down replaces, and finish reports under the "select"
 * extra whether a store was chosen.
 */
package com.valvalin.partner.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_Spinner;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;
import com.valvalin.partner.corelib.domainbean_model.StoreInfo.StoreInfoNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify.TiedCardVerifyNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.presenter.selected_store.SelectedStorePresenter;
import com.valvalin.partner.presenter.selected_store.SelectedStoreView;
import com.valvalin.partner.tools.AppLayerConstant;

public class ACT_SelectedStore extends AppCompatActivity implements SelectedStoreView {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.back_button)
    ImageView backButton;

    @BindView(R.id.current_store_textView)
    TextView currentStoreTextView;

    @BindView(R.id.spinner)
    ImageView spinner;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;


    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.sales_textView)
    TextView salesTextView;

    @BindView(R.id.amount_sales_textView)
    TextView amountSalesTextView;

    @BindView(R.id.amount_sales_layout)
    LinearLayout amountSalesLayout;

    @BindView(R.id.vertical_line)
    View verticalLine;

    @BindView(R.id.start_date_textView)
    TextView startDateTextView;

    @BindView(R.id.start_date_pick_textView)
    TextView startDatePickTextView;

    @BindView(R.id.end_date_textView)
    TextView endDateTextView;

    @BindView(R.id.end_date_pick_textView)
    TextView endDatePickTextView;


    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.webView_layout)
    LinearLayout webViewLayout;


    @BindView(R.id.sales_top_seller_textView)
    TextView salesTopSellerTextView;

    @BindView(R.id.sales_top_goods_textView)
    TextView salesTopGoodsTextView;


    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    /**
     * Store drop-down; it stays null when the account has no stores in its org list, which is why
     * the spinner click checks for null.
     */
    private DIALOG_Spinner dialog;

    private SelectedStorePresenter presenter;

    /**
     * Each flag is true once the user has picked that end of the range since the last resetDate;
     * both must be true before a request is sent, and each one changes the limits the other dialog
     * gets.
     */
    private boolean isStartDateSelected = false;
    private boolean isEndDateSelected = false;
    /**
     * Range being built; it starts with the Intent values and is replaced by "year-month-day"
     * strings without zero padding, with the zero-based DatePicker month shifted by one, so
     * monthOfYear 2 and day 5 end in "-3-5".
     */
    private String startDate;
    private String endDate;

    /**
     * Last confirmed range, used by the ranking screens and by store-switch requests; only
     * resetDate copies startDate/endDate here, so a half-picked range never reaches them.
     */
    private String lastestStartDate;
    private String lastestEndDate;

    /**
     * Millisecond values of the picked days, used to bound the other dialog; they hold the current
     * time until a day is picked and after each reset.
     */
    private long startTimeStamp = System.currentTimeMillis();
    private long endTimeStamp = System.currentTimeMillis();

    // 判断用户是否切换了门店
    private boolean isSwitchStoreRequest = false;

    /**
     * Built once when the instance is created, so it carries the token held at that moment; each
     * load appends the current store's orgId and the "#/lineArea" fragment.
     */
    private String homepageUrl = AppLayerConstant.getWebMainUrl()
            + "?token=" + LoginManageSingleton.getInstance.getToken()
            + "&orgId=";


    /**
     * Becomes true after any store is chosen from the drop-down and is returned to the caller in
     * finish.
     */
    private boolean isSelectedStore = false;

    /**
     * Throws before building anything when either date is null or empty; the enum names are the
     * extra keys, so they match what onCreate reads.
     */
    public static Intent newActivityIntentWithDate(Context context,
                                                   String startDate,
                                                   String endDate)
            throws SimpleIllegalArgumentException {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            throw new SimpleIllegalArgumentException("入参 startDate | endDate 为空.");
        }
        Intent intent = new Intent(context, ACT_SelectedStore.class);
        intent.putExtra(IntentExtraKeyEnum.StartDate.name(), startDate);
        intent.putExtra(IntentExtraKeyEnum.EndDate.name(), endDate);
        return intent;
    }


    /**
     * Only the constant names are used, as Intent extra keys shared by the factory method and
     * onCreate.
     */
    private enum IntentExtraKeyEnum {
        StartDate,
        EndDate
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_store);
        ButterKnife.bind(this);

        // Date pickers and ranking links are enabled only when the current store's org code equals
        // "ORGAN02"; every other store gets them disabled.
        setStoreButtonsEnabled("ORGAN02".equals
                (LoginManageSingleton.getInstance.getCurrentStore().getOrgCode()));

        // The lastest copies give the ranking buttons a full range before the user picks any date.
        startDate = getIntent().getStringExtra(IntentExtraKeyEnum.StartDate.name());
        endDate = getIntent().getStringExtra(IntentExtraKeyEnum.EndDate.name());
        lastestStartDate = startDate;
        lastestEndDate = endDate;

        startDatePickTextView.setText(startDate);
        endDatePickTextView.setText(endDate);

        DebugLog.e(TAG, "currentStore: " + LoginManageSingleton.getInstance.getCurrentStore().toString());

        // The presenter gets the Intent range; the spinner and WebView are set up before onInit,
        // and the refresh listener is attached before onInit so it already works if the first load
        // fails.
        presenter = new SelectedStorePresenter(this, this, startDate, endDate);

        initializeSpinner();
        initializeWebView();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.showAsDropDown(spinner, 0, 20);
            }
        });

        currentStoreTextView.setText(LoginManageSingleton.getInstance.getCurrentStore().getOrgName());


        salesTopSellerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated quick taps are ignored so the ranking screen is not opened twice.
                if (FastDoubleClickTestTools.isFastDoubleClick())
                    return;

                // Uses the confirmed range, not a half-picked one; if the factory rejects an empty
                // date, the exception is only printed and nothing opens.
                try {
                    startActivity(ACT_SellerRanking
                            .newActivityIntentWithDate(ACT_SelectedStore.this, lastestStartDate, lastestEndDate));
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        salesTopGoodsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick())
                    return;

                try {
                    // The store id is read at click time, so it follows any store switch made on
                    // this screen.
                    startActivity(ACT_GoodsRankingList
                            .newActivityIntentWithDate(ACT_SelectedStore.this,
                                    LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),
                                    lastestStartDate, lastestEndDate));
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        startDatePickTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick())
                    return;

                showStartDatePickerDialog();
            }
        });

        endDatePickTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick())
                    return;

                showEndDatePickerDialog();
            }
        });

        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());
        presenter.onInit();
    }


    private void setStoreButtonsEnabled(boolean enable){
        startDatePickTextView.setEnabled(enable);
        endDatePickTextView.setEnabled(enable);
        salesTopSellerTextView.setEnabled(enable);
        salesTopGoodsTextView.setEnabled(enable);
    }


    private void showStartDatePickerDialog() {

        // The dialog opens on the year, month and yesterday-of-month values from
        // ToolsForThisProject, and the listener below runs only when the user confirms a day.
        DatePickerDialog dialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        DebugLog.e(TAG, "year=" + year + ", monthOfYear="
                                + (monthOfYear + 1) + ", dayOfMonth=" + dayOfMonth);

                        // Set before the check below, so choosing the start when the end is
                        // already picked completes the range at once.
                        isStartDateSelected = true;

                        startDatePickTextView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        startTimeStamp = ToolsForThisProject.formatDateToMillis(year, monthOfYear, dayOfMonth);
                        startDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        // The request uses the freshly picked startDate/endDate, and clearing
                        // isSwitchStoreRequest lets displayStoreInfo promote this range through
                        // resetDate.
                        if (isStartDateSelected & isEndDateSelected) {
                            presenter.requestStoreInfo(
                                    LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),
                                    startDate, endDate);

                            webView.loadUrl(homepageUrl
                                    + LoginManageSingleton.getInstance.getCurrentStore().getOrgId()
                                    + "#/lineArea");
                            isSwitchStoreRequest = false;

                        } else {
                            // With only the start picked, the end label shows the prompt text, so
                            // the old end is not shown as part of the new range.
                            if (!isEndDateSelected)
                                endDatePickTextView.setText("请选择时间结束");
                        }
                    }
                },
                ToolsForThisProject.getYear(),
                ToolsForThisProject.getMonthOfYear(),
                ToolsForThisProject.getYesterdayOfMonth());

        // 可选范围最多 90 天，且不晚于昨天
        DatePicker datePicker = dialog.getDatePicker();
        // When the end is already picked, the start may be from 90 days before it up to the end.
        // Otherwise the latest choice is yesterday, with no lower limit.
        if (isEndDateSelected) {
            datePicker.setMinDate(endTimeStamp - GlobalConstant.NINTY_DAYS_MILLIS);
            datePicker.setMaxDate(endTimeStamp);
        } else {
            datePicker.setMaxDate(System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS);
        }

        dialog.show();
    }


    private void showEndDatePickerDialog() {

        // Mirrors the start dialog: picking the end records it, and the request and page reload
        // happen only once the start is also picked.
        DatePickerDialog dialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        DebugLog.e(TAG, "year=" + year + ", monthOfYear="
                                + (monthOfYear + 1) + ", dayOfMonth=" + dayOfMonth);

                        isEndDateSelected = true;

                        endDatePickTextView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        endTimeStamp = ToolsForThisProject.formatDateToMillis(year, monthOfYear, dayOfMonth);
                        endDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        // Same completion step as in the start dialog, using the new range and
                        // clearing the store-switch flag.
                        if (isStartDateSelected & isEndDateSelected) {
                            presenter.requestStoreInfo(
                                    LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),
                                    startDate, endDate);

                            webView.loadUrl(homepageUrl
                                    + LoginManageSingleton.getInstance.getCurrentStore().getOrgId()
                                    + "#/lineArea");

                            isSwitchStoreRequest = false;

                        } else {
                            // With only the end picked, the start label shows the prompt text.
                            if (!isStartDateSelected)
                                startDatePickTextView.setText("请选择时间开始");
                        }
                    }
                },
                ToolsForThisProject.getYear(),
                ToolsForThisProject.getMonthOfYear(),
                ToolsForThisProject.getYesterdayOfMonth());

        // 可选范围最多 90 天，且不晚于昨天
        DatePicker datePicker = dialog.getDatePicker();
        // With a start picked, the end may run from that start to whichever is earlier: 90 days
        // later or yesterday. A start 100 days ago gives a latest end 10 days ago, while a start
        // 30 days ago gives yesterday.
        if (isStartDateSelected) {
            datePicker.setMinDate(startTimeStamp);
            long temp = startTimeStamp + GlobalConstant.NINTY_DAYS_MILLIS;
            datePicker.setMaxDate(
                    temp > System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS ?
                            System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS : temp);
        } else {
            // With no start picked, only the upper limit of yesterday applies.
            datePicker.setMaxDate(System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS);
        }

        dialog.show();
    }


    /**
     * Promotes the range being built to the confirmed range and clears the picks, so both dialogs
     * drop their cross limits until new picks are made.
     */
    private void resetDate() {
        lastestStartDate = startDate;
        lastestEndDate = endDate;
        isStartDateSelected = false;
        isEndDateSelected = false;
        startTimeStamp = System.currentTimeMillis();
        endTimeStamp = System.currentTimeMillis();
    }

    @Override
    public void finish() {
        // Pending requests are cancelled before leaving, and RESULT_OK is always set, with
        // "select" telling the caller whether the store was changed here.
        presenter.cancelAllNetRequest();

        Intent intent = new Intent();
        intent.putExtra("select", isSelectedStore);
        setResult(RESULT_OK, intent);

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels again for the case where the activity is destroyed without finish, then destroys
        // the progress dialog tied to this activity.
        presenter.cancelAllNetRequest();

        SimpleProgressDialogTools.destroy(this);
    }

    /* **************************************************************************
     *
     * SelectedStoreView implement's methods:
     *
     ***************************************************************************/
    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }

    @Override
    public void toast(String s) {
        SimpleToast.showShortToast(s);
    }

    @Override
    public boolean isPreloadingViewLoading() {
        return this.preloadingView.isLoading();
    }

    @Override
    public void preloadingViewShowLoading() {
        this.preloadingView.showLoading();
    }

    @Override
    public void preloadingViewHide() {
        this.preloadingView.hide();
    }

    @Override
    public void preloadingViewShowError(String errMsg) {
        this.preloadingView.showError(errMsg);
    }

    @Override
    public void preloadingViewShowDataIsDeleted() {

    }

    @Override
    public void initializeSpinner() {
        // No drop-down is built for an account without stores, which leaves dialog null.
        if (LoginManageSingleton.getInstance.getUserOrgList().isEmpty()) {
            // 该账户下未绑定门店
            return;
        }

        dialog = new DIALOG_Spinner(
                this,
                LoginManageSingleton.getInstance.getUserOrgListName(),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // Checked again at click time, since get(position) on an empty list would
                        // throw; positions index getUserOrgList, so the names list must be in the
                        // same order.
                        if (LoginManageSingleton.getInstance.getUserOrgList().isEmpty()) {
                            // 该账户下未绑定门店
                            return;
                        }

                        final Store store = LoginManageSingleton.getInstance.getUserOrgList().get(position);
                        currentStoreTextView.setText(store.getOrgName());
                        // The current store is replaced before the request and the WebView reload,
                        // because both read the orgId from it.
                        LoginManageSingleton.getInstance.setCurrentStore(store);

                        DebugLog.e(TAG, "LoginManageSingleton.getInstance.getCurrentStore() = "
                                + LoginManageSingleton.getInstance.getCurrentStore());
                        // A store switch reuses the confirmed range, and isSwitchStoreRequest
                        // stops displayStoreInfo from calling resetDate, so any half-picked date
                        // stays in place.
                        presenter.requestStoreInfo(
                                store.getOrgId(),
                                lastestStartDate, lastestEndDate);
                        isSwitchStoreRequest = true;

                        isSelectedStore = true;

                        // Re-running the setup reloads the page with the new store's orgId.
                        initializeWebView();
                        presenter.requestAccountInfo();

                        setStoreButtonsEnabled("ORGAN02".equals(LoginManageSingleton.getInstance.getCurrentStore().getOrgCode()));
                        // When the chosen store's isRequestBindTradeCard is false, the
                        // HomepageChainBindTradeCard local broadcast is sent.
                        if (!store.isRequestBindTradeCard()) {
                            ToolsForThisProject.sendLocalBroadcast(
                                    GlobalConstant.LocalBroadcastAction.HomepageChainBindTradeCard
                            );
                        }

                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    public void showBindingBankCardDialog(TiedCardVerifyNetRespondBean bean, String kd, String bindType, String state) {

    }

    @Override
    public void displayStoreInfo(StoreInfoNetRespondBean bean, String startDateTemp, String endDateTemp) {
        // An income of exactly "0.00" is shown as "0", and any other string is shown unchanged.
        amountSalesTextView.setText("0.00".equals(bean.getOrgIncome()) ? "0" : bean.getOrgIncome());

        // The labels take the dates the presenter passes back, which replace any prompt text.
        startDatePickTextView.setText(startDateTemp);
        endDatePickTextView.setText(endDateTemp);


        // The range is promoted only after a completed date pick; after a store switch the flag
        // stays true until the next full pick, so those responses never reset the picks.
        if (!isSwitchStoreRequest &&
                (isStartDateSelected && isEndDateSelected)) {
            resetDate();
        }
    }

    @Override
    public void initializeWebView() {
        // JavaScript and DOM storage are turned on for the chart page, and LOAD_NO_CACHE fetches
        // it fresh on every load.
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);                        //允许访问文件
        webSettings.setSavePassword(true);                        //保存密码
        webSettings.setSupportZoom(true);                            //支持缩放
        webSettings.setBuiltInZoomControls(true);
        //兼容h5
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

        // These later calls decide the final state, so the built-in and on-screen zoom controls
        // end up off.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate error is not shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // Loads the chart page for whichever store is current when this runs, both at start-up and
        // after a store switch.
        webView.loadUrl(homepageUrl + LoginManageSingleton.getInstance.getCurrentStore().getOrgId() + "#/lineArea");
    }

    /**
     * Called through the view interface; it clears the picks and timestamps and puts the prompt
     * text back in both date labels.
     */
    @Override
    public void reset() {
        resetDate();
        startDatePickTextView.setText("请选择时间开始");
        endDatePickTextView.setText("请选择时间结束");
    }
}
