/*
 * A chain-wide sales report screen that pairs a native summary (total income and the date range)
 * with a web page loaded into an embedded WebView. The user picks a start date and an end date.
 * Only when both flags are set does the fragment ask HomepageChainPresenter for data. The
 * displayHomepageInfo callback then commits the range into the lastest fields, which the
 * store-selection and ranking screens receive. A QueryAccountInfoPresenter may drive the bank-card
 * dialogs. A local broadcast receiver, registered in onViewCreated and unregistered in
 * onDestroyView, closes those dialogs and asks for card verification again.
 */
package com.valvalin.partner.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_BindingBankCompany;
import com.valvalin.partner.activity.ACT_BindingPersonBankCard;
import com.valvalin.partner.activity.ACT_GoodsRankingList;
import com.valvalin.partner.activity.ACT_SelectedStore;
import com.valvalin.partner.activity.ACT_StoreRanking;
import com.valvalin.partner.activity.ACT_VerifyBankCard;
import com.valvalin.partner.controls.DIALOG_BindingBankHint;
import com.valvalin.partner.controls.DIALOG_TiedCardVerify;
import com.valvalin.partner.controls.DIALOG_VerifyBindingCard;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleRequestCodeMaker;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.HomepageChain.HomepageChainNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify.TiedCardVerifyNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.homepage_chain.HomepageChainPresenter;
import com.valvalin.partner.presenter.homepage_chain.HomepageChainView;
import com.valvalin.partner.presenter.query_account_info.QueryAccountInfoPresenter;
import com.valvalin.partner.presenter.query_account_info.QueryAccountInfoView;
import com.valvalin.partner.tools.AppLayerConstant;

/**
 * 首页-链路(报表)
 */
public class FRA_HomepageChain extends Fragment implements HomepageChainView, QueryAccountInfoView {

    private final String TAG = this.getClass().getName();

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    private Unbinder unbinder;

    private HomepageChainPresenter homepageChainPresenter;

    private QueryAccountInfoPresenter infoPresenter;

    @BindView(R.id.amount_sales_textView)
    TextView amountSalesTextView;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.amount_sales_layout)
    LinearLayout amountSalesLayout;

    @BindView(R.id.vertical_line)
    View verticalLine;

    @BindView(R.id.sales_textView)
    TextView salesTextView;

    @BindView(R.id.sales_top_goods_all_textView)
    TextView salesTopGoodsAllTextView;

    @BindView(R.id.sales_top_store_textView)
    TextView salesTopStoreTextView;

    /**
     * Request code made from this fragment and the seed 1. onActivityResult matches it to
     * recognise the store-selection result.
     */
    private final int RequestCodeForSelectStore = SimpleRequestCodeMaker.requestCodeMaker(this, 1);

    /**
     * Set by a pick in the start dialog and cleared by resetDate. Together with isEndDateSelected
     * it decides whether a pick triggers a request and which bounds the other picker gets.
     */
    private boolean isStartDateSelected = false;

    private boolean isEndDateSelected = false;

    @BindView(R.id.start_date_textView)
    TextView startDateTextView;

    @BindView(R.id.start_date_pick_textView)
    TextView startDatePickTextView;

    @BindView(R.id.end_date_textView)
    TextView endDateTextView;

    @BindView(R.id.end_date_pick_textView)
    TextView endDatePickTextView;

    @BindView(R.id.webView_layout)
    LinearLayout webViewLayout;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Millisecond time of the picked start date, used only to bound the end picker while
     * isStartDateSelected is true. resetDate puts it back to the current time.
     */
    private long startTimeStamp = System.currentTimeMillis();

    private long endTimeStamp = System.currentTimeMillis();

    /**
     * Built once when the fragment object is constructed, so it carries the token
     * LoginManageSingleton held at that moment. It always asks for orgId=0 and the #/lineArea
     * route.
     */
    private String homepageUrl = AppLayerConstant.getWebMainUrl() + "?token=" + LoginManageSingleton.getInstance.getToken() + "&orgId=0#/lineArea";

    /**
     * 设置开始日期时间
     */
    private String startDate;

    /**
     * 设置结束日期时间
     */
    private String endDate;

    /**
     * Last committed range, handed to the store-selection and ranking screens. It changes only in
     * resetDate, unlike startDate and endDate, which follow every pick.
     */
    private String lastestStartDate;

    private String lastestEndDate;



    /**
     * Kept as fields so the broadcast receiver can close whichever of these dialogs was last
     * opened.
     */
    private DIALOG_TiedCardVerify tiedCardVerifyDialog;

    private DIALOG_VerifyBindingCard verifyBindingCardDialog;

    /**
     * Non-null exactly while registered with LocalBroadcastManager. The null checks in
     * registerReceiver and unregisterReceiver depend on this.
     */
    private BroadcastReceiver broadcastReceiver;


    /**
     * Creates both presenters before any view exists and seeds the working and committed ranges
     * with GlobalConstant.yesterday for both ends.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homepageChainPresenter = new HomepageChainPresenter(getActivity(), this);
        infoPresenter = new QueryAccountInfoPresenter(getActivity(), this, true);

        startDate = GlobalConstant.yesterday;
        endDate = GlobalConstant.yesterday;
        lastestStartDate = startDate;
        lastestEndDate = endDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_chain, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Wires every control, starts the presenter and registers the receiver. Button enablement is
     * decided here and again after a store is selected.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DebugLog.e(TAG, "currentStore: " + LoginManageSingleton.getInstance.getCurrentStore().toString());
        initializeWebView();
        // The date pickers and both ranking links work only when the current store's org code
        // equals "ORGAN02". The title bar's store button is never disabled by this.
        setHomepageButtonsEnabled("ORGAN02".equals(LoginManageSingleton.getInstance.getCurrentStore().getOrgCode()));


        /**
         * 门店筛选
         */
        titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so the selection screen is not opened twice.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                try {
                    // Uses the committed lastest dates, not a half-finished pick. If the intent
                    // factory throws, the trace is printed and nothing opens.
                    startActivityForResult(ACT_SelectedStore.newActivityIntentWithDate(getActivity(), lastestStartDate, lastestEndDate), RequestCodeForSelectStore);
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });


        // Labels start at GlobalConstant.yesterday, matching the seeded startDate and endDate.
        startDatePickTextView.setText(GlobalConstant.yesterday);
        endDatePickTextView.setText(GlobalConstant.yesterday);
        /**
         * 选择开始时间的响应
         */
        startDatePickTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                showStartDatePickerDialog();
            }
        });

        /**
         * 选择结束时间的响应
         */
        endDatePickTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                showEndDatePickerDialog();
            }
        });

        /**
         * 门店销售top榜
         */
        salesTopStoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                try {
                    startActivity(ACT_StoreRanking.newActivityIntentWithDate(getActivity(), lastestStartDate, lastestEndDate));
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 商品销售总排行榜
         */
        salesTopGoodsAllTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                try {
                    // The literal "0" goes to the goods ranking screen as its first argument,
                    // along with the committed range.
                    startActivity(ACT_GoodsRankingList.newActivityIntentWithDate(getActivity(), "0", lastestStartDate, lastestEndDate));
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        preloadingView.setRefreshButtonOnClickListener(homepageChainPresenter.getPreloadingViewRefreshButtonOnClickListener());
        // Starts the report load. Its refresh-button listener was attached on the line above, so
        // the PreloadingView can retry through the presenter.
        homepageChainPresenter.onInit();

        /** 获取绑定的银行卡信息 */
        if (!infoPresenter.isInitialized()) {
            /** 银行卡状态信息有缓存存在，重置时间差判断是否为同一天 */
            if (!LoginManageSingleton.getInstance.isSameDate()) {
                // Account info is requested only if the presenter is not yet initialised and
                // LoginManageSingleton.isSameDate() returns false.
                infoPresenter.onInit();
            }
        }

        /* 注册本地广播 */
        registerReceiver();
    }

    /**
     * Switches the two date labels and both ranking links together.
     */
    private void setHomepageButtonsEnabled(boolean isEnabled) {
        startDatePickTextView.setEnabled(isEnabled);
        endDatePickTextView.setEnabled(isEnabled);
        salesTopStoreTextView.setEnabled(isEnabled);
        salesTopGoodsAllTextView.setEnabled(isEnabled);
    }

    /**
     * Opens a picker whose initial value comes from ToolsForThisProject. Its listener records the
     * pick and requests data only once the end date is also chosen.
     */
    private void showStartDatePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker arg0, int year, int monthOfYear, int dayOfMonth) {
                /** 设置开始日期时间 */
                DebugLog.e(TAG, "year=" + year + ", monthOfYear=" + (monthOfYear + 1) + ", dayOfMonth=" + dayOfMonth);
                isStartDateSelected = true;
                // DatePicker months are zero-based, so monthOfYear 0 is shown as 1. Values are not
                // zero-padded; day 5 appears as "5".
                startDatePickTextView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                startTimeStamp = ToolsForThisProject.formatDateToMillis(year, monthOfYear, dayOfMonth);
                startDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                // If the end is already chosen, this pick completes the range and the presenter is
                // called. Otherwise the end label returns to its prompt text and nothing is
                // requested yet.
                if (isStartDateSelected && isEndDateSelected) {
                    homepageChainPresenter.requestHomepageChain(startDate, endDate);
                } else if (!isEndDateSelected) {
                    endDatePickTextView.setText("请选择时间结束");
                }
            }

        }, ToolsForThisProject.getYear(), ToolsForThisProject.getMonthOfYear(), ToolsForThisProject.getYesterdayOfMonth());
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // With an end date chosen, the start may lie from NINTY_DAYS_MILLIS before that end up to
        // the end itself. Without one, the only bound is a maximum of the current time minus
        // ONE_DAYS_MILLIS.
        if (isEndDateSelected) {
            datePicker.setMinDate(endTimeStamp - GlobalConstant.NINTY_DAYS_MILLIS);
            datePicker.setMaxDate(endTimeStamp);
        } else {
            /** 最大时间为昨日 */
            datePicker.setMaxDate(System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS);
        }
        datePickerDialog.show();
    }

    /**
     * Mirror of showStartDatePickerDialog for the end date. The request is sent only when the
     * start flag is already set; otherwise the start label is reset to its prompt.
     */
    private void showEndDatePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker arg0, int year, int monthOfYear, int dayOfMonth) {
                /** 设置结束日期时间 */
                DebugLog.e(TAG, "year=" + year + ", monthOfYear=" + (monthOfYear + 1) + ", dayOfMonth=" + dayOfMonth);
                isEndDateSelected = true;
                endDatePickTextView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                endTimeStamp = ToolsForThisProject.formatDateToMillis(year, monthOfYear, dayOfMonth);
                endDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                if (isStartDateSelected && isEndDateSelected) {
                    homepageChainPresenter.requestHomepageChain(startDate, endDate);
                } else if (!isStartDateSelected) {
                    startDatePickTextView.setText("请选择时间开始");
                }
            }

        }, ToolsForThisProject.getYear(), ToolsForThisProject.getMonthOfYear(), ToolsForThisProject.getYesterdayOfMonth());
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The end may not precede the start. Its maximum is the earlier of start plus
        // NINTY_DAYS_MILLIS and the current time minus ONE_DAYS_MILLIS. A start picked a few days
        // back hits the second limit. A start picked far enough back that start plus the window is
        // still in the past gets start plus the window as its cap.
        if (isStartDateSelected) {
            datePicker.setMinDate(startTimeStamp);
            if (startTimeStamp + GlobalConstant.NINTY_DAYS_MILLIS > System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS ) {
                /** 最大时间为昨日 */
                datePicker.setMaxDate(System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS);
            } else {
                datePicker.setMaxDate(startTimeStamp + GlobalConstant.NINTY_DAYS_MILLIS);
            }
        } else {
            /** 最大时间为昨日 */
            datePicker.setMaxDate(System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS);
        }
        datePickerDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 回调筛选门店完成 */
        if (requestCode == RequestCodeForSelectStore && resultCode == Activity.RESULT_OK && data.getBooleanExtra("select", false)) {
            setHomepageButtonsEnabled("ORGAN02".equals(LoginManageSingleton.getInstance.getCurrentStore().getOrgCode()));
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests of both presenters are cancelled and the shared progress dialog
        // destroyed before the ButterKnife bindings are released and the receiver removed.
        super.onDestroyView();
        homepageChainPresenter.cancelAllNetRequest();
        infoPresenter.cancelAllNetRequest();
        SimpleProgressDialogTools.destroy(getActivity());
        unbinder.unbind();
        unregisterReceiver();
    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(getActivity());
    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(getActivity());
    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public void toast(String msg) {
        SimpleToast.showShortToast(msg);
    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public boolean isPreloadingViewLoading() {
        return preloadingView.isLoading();
    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public void preloadingViewShowLoading() {
        preloadingView.showLoading();
    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public void preloadingViewShowDataIsDeleted() {

    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public void preloadingViewHide() {
        preloadingView.hide();
    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public void preloadingViewShowError(String errorMsg) {
        preloadingView.showError(errorMsg);
    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public void displayHomepageInfo(HomepageChainNetRespondBean homepageChainNetRespondBean, String startDate, String endDate) {
        // An income of exactly "0.00" is shown as "0"; any other string is shown unchanged. After
        // that, resetDate commits the range that was just queried.
        amountSalesTextView.setText("0.00".equals(homepageChainNetRespondBean.getAllOrgIncome()) ? "0" : homepageChainNetRespondBean.getAllOrgIncome());
        startDatePickTextView.setText(startDate);
        endDatePickTextView.setText(endDate);
        resetDate();
    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public void displayHomepageInfoByCache(String allOrgIncome, String start, String end) {
        // Same display as displayHomepageInfo, but resetDate is not called, so the committed range
        // and pick flags stay as they are.
        amountSalesTextView.setText("0.00".equals(allOrgIncome) ? "0" : allOrgIncome);
        startDatePickTextView.setText(start);
        endDatePickTextView.setText(end);
    }

    /**
     * 从HomepageChainView接口继承而来的抽象方法
     */
    @Override
    public void initializeWebView() {
        // JavaScript, DOM storage, database, app cache and file access are all switched on for the
        // page. Caching is turned off with LOAD_NO_CACHE.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许 JS 自动打开窗口
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存：
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);    //开启 database storage API 功能
        webSettings.setAppCacheEnabled(true);//开启 Application Caches 功能
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//启用内置缩放装置
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        // This later call overrides the setBuiltInZoomControls(true) above, so built-in zoom ends
        // up off.
        webSettings.setBuiltInZoomControls(false);// 关闭内置缩放
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling the handler aborts any load that hits a certificate error.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // 旧版本，会在新版本中也可以使用
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from following any navigation the page asks
                // for, so it stays on homepageUrl.
                DebugLog.e(TAG, url);
                /**
                 * 返回true，不加载点击的链接
                 */
                return true;
            }

            // 新版本
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                /**
                 * 返回true，不加载点击的链接
                 */
                return true;
            }
        });
        // The chrome client only forwards progress to the default behaviour.
        webView.setWebChromeClient(new WebChromeClient(){
            //查看加载进度，从0-100
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        //加载http地址
        webView.loadUrl(homepageUrl);
    }

    /**
     * 重置日期选择
     */
    @Override
    public void reset() {
        // Commits the current working dates and clears the pick state, then sets both labels back
        // to their prompt texts.
        resetDate();
        startDatePickTextView.setText("请选择时间开始");
        endDatePickTextView.setText("请选择时间结束");
    }

    /**
     * 刷新自定义日期查询
     */
    private void resetDate() {
        // Copies the working range into the committed one used by the other screens. Both flags
        // and timestamps are cleared so the next picker has no bounds from earlier picks.
        lastestStartDate = startDate;
        lastestEndDate = endDate;
        isStartDateSelected = false;
        isEndDateSelected = false;
        startTimeStamp = System.currentTimeMillis();
        endTimeStamp = System.currentTimeMillis();
    }

    /*
        绑定银行卡 提示dialog UI更新
     */
    @Override
    public void showBindingBankCardDialog(TiedCardVerifyNetRespondBean bean,
                                          final String type,
                                          String tiedCard,
                                          String verfiyState) {
        // tiedCard "0" picks a dialog from verfiyState: "0" gives the over-limit notice, while "2"
        // and "1" give binding prompts with different text. Any other verfiyState shows nothing.
        // Any tiedCard value other than "0" shows the amount-verification dialog instead.
        if ("0".equals(tiedCard)) {
            if ("0".equals(verfiyState)) {
                showOutTimeDialog("今日绑定已超限，改日再试");
            } else if ("2".equals(verfiyState)) {
                showUpdateDialog(type, "您绑定的银行卡验证时间已过期，请绑定银行卡");
            } else if ("1".equals(verfiyState)) {
                showUpdateDialog(type, "您还未绑定提现的银行卡，请绑定银行卡");
            }
        } else {
            // The card number comes from the cached verification info in LoginManageSingleton, not
            // from the bean argument. Only its last four characters are put into the message.
            String number = LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getBankCardNumber();
            showVerifyDialog("您还没有验证结算账户，中金支付向您尾号" +
                    number.substring(number.length() - 4, number.length()) +
                    "银行账户中打入一笔资金（0.01-1元钱），输入正确的打款金额，完成账户校验");
        }
    }


    /**
     * 绑定银行卡 openDialog
     * @param msg
     */
    private void showUpdateDialog(final String type,String msg) {
        // A new dialog is made on each call and stored, replacing the previous reference.
        tiedCardVerifyDialog = new DIALOG_TiedCardVerify(getActivity(), msg);
        tiedCardVerifyDialog.setOnTiedCardClickListener(new DIALOG_TiedCardVerify.OnTiedCardClickListener() {
            @Override
            public void onTiedCardClick() {
                // type "0" leads to the personal bank-card binding screen. Any other type, null
                // included, leads to the company binding screen.
                if ("0".equals(type)) {
                    startActivity(ACT_BindingPersonBankCard.newActivityIntent(getActivity()));
                } else {
                    startActivity(ACT_BindingBankCompany.newActivityIntent(getActivity()));
                }
            }
        });
        tiedCardVerifyDialog.show();
    }

    /**
     * 验证银行卡信息 openDialog
     * @param msg
     */
    private void showVerifyDialog(String msg) {
        // Stored like tiedCardVerifyDialog so the receiver can close it. Confirming opens the
        // bank-card verification screen.
        verifyBindingCardDialog = new DIALOG_VerifyBindingCard(getActivity(), msg);
        verifyBindingCardDialog.setOnTiedCardClickListener(new DIALOG_VerifyBindingCard.OnBindingCardClickListener() {
            @Override
            public void onBindingCardClick() {
                startActivity(ACT_VerifyBankCard.newActivityIntent(getActivity()));
            }
        });
        verifyBindingCardDialog.show();
    }

    /*
        超时 openDialog
    */
    private void showOutTimeDialog(String msg) {
        // Kept only in a local variable, so the broadcast receiver cannot close this notice.
        DIALOG_BindingBankHint timeOutDialog = new DIALOG_BindingBankHint(getActivity(), msg);
        timeOutDialog.show();
    }

    private void registerReceiver() {
        // The null check keeps the receiver from being registered twice. unregisterReceiver sets
        // the field back to null, so a recreated view registers again.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Intents without an action are ignored. Only HomepageChainBindTradeCard is in
                    // the filter, so that is the only action acted on.
                    if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                        return;
                    }
                    String action = intent.getAction();
                    DebugLog.e(TAG, "onReceive --> action = " + action);
                    /* 主动绑定 -->  被动绑定 */
                    if (action.equals(GlobalConstant.LocalBroadcastAction.HomepageChainBindTradeCard.name())) {
                        // Only when the current store's isRequestBindTradeCard() is false are any
                        // open card dialogs closed and card verification requested again through
                        // infoPresenter.
                        if (!LoginManageSingleton.getInstance.getCurrentStore().isRequestBindTradeCard()) {
                            if (tiedCardVerifyDialog != null) {
                                tiedCardVerifyDialog.close();
                            }
                            if (verifyBindingCardDialog != null) {
                                verifyBindingCardDialog.close();
                            }
                            infoPresenter.requestTiedCardVerify();
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(GlobalConstant.LocalBroadcastAction.HomepageChainBindTradeCard.name());
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            localBroadcastManager.registerReceiver(broadcastReceiver, filter);
        }
    }

    /**
     * Unregisters through the same LocalBroadcastManager instance and clears the field, which lets
     * registerReceiver run again later.
     */
    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }
}
