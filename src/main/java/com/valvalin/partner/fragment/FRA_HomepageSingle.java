/*
 * Shows one store's home page: a sales total for a chosen date range, an embedded web page, and
 * links to seller and goods rankings. Two date pickers each set a flag, a timestamp and a date
 * string. Only when both flags are set is the store-info presenter asked for data. Its
 * displayStoreInfo callback then saves that range as the latest one and clears the flags. The
 * ranking screens always open with the latest range. Views are bound in onCreateView and unbound
 * in onDestroyView, after both presenters cancel their requests. Bank-card dialogs are chosen from
 * the flags passed to showBindingBankCardDialog.
 */
package com.valvalin.partner.fragment;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_BindingBankCompany;
import com.valvalin.partner.activity.ACT_BindingPersonBankCard;
import com.valvalin.partner.activity.ACT_GoodsRankingList;
import com.valvalin.partner.activity.ACT_SellerRanking;
import com.valvalin.partner.activity.ACT_VerifyBankCard;
import com.valvalin.partner.controls.DIALOG_BindingBankHint;
import com.valvalin.partner.controls.DIALOG_TiedCardVerify;
import com.valvalin.partner.controls.DIALOG_VerifyBindingCard;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.StoreInfo.StoreInfoNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify.TiedCardVerifyNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.presenter.homepage_single.HomepageSinglePresenter;
import com.valvalin.partner.presenter.homepage_single.HomepageSingleView;
import com.valvalin.partner.presenter.query_account_info.QueryAccountInfoPresenter;
import com.valvalin.partner.presenter.query_account_info.QueryAccountInfoView;
import com.valvalin.partner.tools.AppLayerConstant;

/**
 * Implements both presenter view interfaces, so each presenter calls back here for progress
 * dialogs, toasts, preloading states and results.
 */
public class FRA_HomepageSingle extends Fragment implements HomepageSingleView, QueryAccountInfoView {
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.title_textView) TextView titleTextView;
    @BindView(R.id.amount_sales_textView) TextView amountSalesTextView;
    @BindView(R.id.amount_sales_layout) LinearLayout amountSalesLayout;
    @BindView(R.id.start_date_pick_textView) TextView startDatePickTextView;
    @BindView(R.id.end_date_pick_textView) TextView endDatePickTextView;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.sales_top_seller_textView) TextView salesTopSellerTextView;
    @BindView(R.id.sales_top_goods_textView) TextView salesTopGoodsTextView;
    @BindView(R.id.preloadingView) PreloadingView preloadingView;

    private Unbinder unbinder;

    private HomepageSinglePresenter homepageSinglePresenter;
    private QueryAccountInfoPresenter infoPresenter;

    /**
     * Each flag becomes true when its picker sets a date and returns to false in resetDate; both
     * must be true before a range query is sent.
     */
    private boolean isStartDateSelected = false;
    private boolean isEndDateSelected = false;
    /**
     * Millisecond values of the picked dates, used only to bound the other picker; they start at
     * the current time and go back to it in resetDate.
     */
    private long startTimeStamp = System.currentTimeMillis();
    private long endTimeStamp = System.currentTimeMillis();
    /**
     * Ends of the range being picked, built as year-month-day without zero padding, for example
     * 2024-3-5; both start as GlobalConstant.yesterday.
     */
    private String startDate;
    private String endDate;
    /**
     * Range of the last displayed result, copied in resetDate and handed to the ranking screens,
     * so a half-picked range never reaches them.
     */
    private String lastestStartDate;
    private String lastestEndDate;

    /**
     * Evaluated once when the fragment object is constructed, so the token and store id are those
     * current at that moment and later login changes don't alter it.
     */
    private String homepageUrl = AppLayerConstant.getWebMainUrl() + "?" +
            "token=" + LoginManageSingleton.getInstance.getToken() + "&" +
            "orgId=" + LoginManageSingleton.getInstance.getDefaultStoreId() +
            "#/lineArea";

    private DIALOG_TiedCardVerify tiedCardVerifyDialog;
    private DIALOG_VerifyBindingCard verifyBindingCardDialog;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both presenters get the host activity and this fragment as their callback view; they
        // must exist before onViewCreated wires the refresh button and calls onInit.
        homepageSinglePresenter = new HomepageSinglePresenter(getActivity(), this);

        infoPresenter = new QueryAccountInfoPresenter(getActivity(), this, true);

        // Both ends start at yesterday and the latest range matches, so ranking screens opened
        // before any pick use that single day.
        startDate = GlobalConstant.yesterday;
        endDate = GlobalConstant.yesterday;
        lastestStartDate = startDate;
        lastestEndDate = endDate;
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_single, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Date pickers and ranking links are enabled only when the current store's org code equals
        // "ORGAN02"; for any other code they stay disabled.
        setHomepageButtonsEnabled("ORGAN02".equals(LoginManageSingleton.getInstance.getCurrentStore().getOrgCode()));

        initializeWebView();

        startDatePickTextView.setText(GlobalConstant.yesterday);
        endDatePickTextView.setText(GlobalConstant.yesterday);
        titleTextView.setText(LoginManageSingleton.getInstance.getDefaultStoreName());

        startDatePickTextView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Drops a tap that FastDoubleClickTestTools reports as too soon after the previous
                // one, so two picker dialogs don't stack up.
                if (FastDoubleClickTestTools.isFastDoubleClick())
                    return;

                showStartDatePickerDialog();
            }
        });

        endDatePickTextView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (FastDoubleClickTestTools.isFastDoubleClick())
                    return;

                showEndDatePickerDialog();
            }
        });

        salesTopSellerTextView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // If building the intent throws SimpleIllegalArgumentException, the stack trace is
                // printed and no screen opens.
                try {
                    startActivity(ACT_SellerRanking.newActivityIntentWithDate(
                            getActivity(), lastestStartDate, lastestEndDate));
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        salesTopGoodsTextView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                try {
                    startActivity(ACT_GoodsRankingList.newActivityIntentWithDate(
                            getActivity(), LoginManageSingleton.getInstance.getDefaultStoreId(),
                            lastestStartDate, lastestEndDate));
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        // The error state's refresh button is handled entirely by the store-info presenter.
        preloadingView.setRefreshButtonOnClickListener(homepageSinglePresenter.getPreloadingViewRefreshButtonOnClickListener());

        // The store-info presenter starts on every view creation; the account presenter starts
        // only when it isn't initialised yet and isSameDate() returns false.
        homepageSinglePresenter.onInit();
        if (!infoPresenter.isInitialized() && !LoginManageSingleton.getInstance.isSameDate()) {
            infoPresenter.onInit();
        }
    }

    private void setHomepageButtonsEnabled(boolean isEnabled) {
        startDatePickTextView.setEnabled(isEnabled);
        endDatePickTextView.setEnabled(isEnabled);
        salesTopSellerTextView.setEnabled(isEnabled);
        salesTopGoodsTextView.setEnabled(isEnabled);
    }

    private void showStartDatePickerDialog() {
        // The picker opens on the date from ToolsForThisProject's year, month and yesterday's day
        // values.
        DatePickerDialog startDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                DebugLog.e(TAG, "year=" + year + ", monthOfYear=" + (monthOfYear + 1) + ", dayOfMonth=" + dayOfMonth);
                isStartDateSelected = true;
                // Months arrive counted from 0: for monthOfYear 2 and dayOfMonth 5 in year Y, both
                // the label and startDate become Y-3-5.
                startDatePickTextView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                startTimeStamp = ToolsForThisProject.formatDateToMillis(year, monthOfYear, dayOfMonth);
                startDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                // isStartDateSelected was just set, so this only checks whether an end date was
                // also picked since the last reset; if not, the end label switches to a prompt for
                // the end date.
                if (isStartDateSelected && isEndDateSelected) {
                    homepageSinglePresenter.requestStoreInfo(FRA_HomepageSingle.this.startDate,
                            FRA_HomepageSingle.this.endDate);
                } else if (!isEndDateSelected) {
                    endDatePickTextView.setText("请选择时间结束");
                }
            }
        }, ToolsForThisProject.getYear(), ToolsForThisProject.getMonthOfYear(), ToolsForThisProject.getYesterdayOfMonth());

        DatePicker datePicker = startDatePickerDialog.getDatePicker();
        if (isEndDateSelected) {
            // With an end date chosen, the start picker allows 90 days before it up to the end
            // date itself.
            datePicker.setMinDate(endTimeStamp - GlobalConstant.NINTY_DAYS_MILLIS);
            datePicker.setMaxDate(endTimeStamp);
        } else {
            // With no end date picked, the only limit is that the start can't be later than one
            // day before now.
            datePicker.setMaxDate(System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS);
        }

        startDatePickerDialog.show();
    }

    private void showEndDatePickerDialog() {
        DatePickerDialog endDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                DebugLog.e(TAG, "year=" + year + ", monthOfYear=" + (monthOfYear + 1) + ", dayOfMonth=" + dayOfMonth);
                isEndDateSelected = true;
                endDatePickTextView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                endTimeStamp = ToolsForThisProject.formatDateToMillis(year, monthOfYear, dayOfMonth);
                endDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                // Mirrors the start picker: the query runs only when a start date was also picked;
                // otherwise the start label switches to a prompt.
                if (isStartDateSelected && isEndDateSelected) {
                    homepageSinglePresenter.requestStoreInfo(FRA_HomepageSingle.this.startDate,
                            FRA_HomepageSingle.this.endDate);
                } else if (!isStartDateSelected) {
                    startDatePickTextView.setText("请选择时间开始");
                }
            }
        }, ToolsForThisProject.getYear(), ToolsForThisProject.getMonthOfYear(), ToolsForThisProject.getYesterdayOfMonth());

        DatePicker datePicker = endDatePickerDialog.getDatePicker();
        if (isStartDateSelected) {
            datePicker.setMinDate(startTimeStamp);
            // Max is the earlier of start plus 90 days and one day before now; a start 10 days
            // back caps at yesterday, while a start 120 days back caps 30 days ago.
            datePicker.setMaxDate((startTimeStamp + GlobalConstant.NINTY_DAYS_MILLIS) > (System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS) ? System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS : (startTimeStamp + GlobalConstant.NINTY_DAYS_MILLIS));
        } else {
            // With no start date picked, the end can be any day up to one day before now.
            datePicker.setMaxDate(System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS);
        }

        endDatePickerDialog.show();
    }

    /**
     * Promotes the current range to the latest range and re-arms both pickers, so the next query
     * needs two fresh picks.
     */
    private void resetDate() {
        lastestStartDate = startDate;
        lastestEndDate = endDate;

        isStartDateSelected = false;
        isEndDateSelected = false;
        startTimeStamp = System.currentTimeMillis();
        endTimeStamp = System.currentTimeMillis();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // Requests are cancelled before unbind() sets to null the view fields that the result
        // callbacks write to.
        homepageSinglePresenter.cancelAllNetRequest();
        infoPresenter.cancelAllNetRequest();
        SimpleProgressDialogTools.destroy(getActivity());
        unbinder.unbind();
    }

    @Override public void showProgressDialog() {
        SimpleProgressDialogTools.show(getActivity());
    }

    @Override public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(getActivity());
    }

    @Override public void toast(String message) {
        SimpleToast.showShortToast(message);
    }

    @Override public boolean isPreloadingViewLoading() {
        return preloadingView.isLoading();
    }

    @Override public void preloadingViewShowLoading() {
        preloadingView.showLoading();
    }

    @Override public void preloadingViewHide() {
        preloadingView.hide();
    }

    @Override public void preloadingViewShowError(String errorMsg) {
        preloadingView.showError(errorMsg);
    }

    @Override
    public void preloadingViewShowDataIsDeleted() {
    }

    @Override public void displayStoreInfo(StoreInfoNetRespondBean storeInfoBean, String startDate, String endDate) {
        // An income of exactly "0.00" is shown as "0"; any other string is shown unchanged.
        amountSalesTextView.setText("0.00".equals(storeInfoBean.getOrgIncome()) ? "0" : storeInfoBean.getOrgIncome());

        startDatePickTextView.setText(startDate);
        endDatePickTextView.setText(endDate);

        // Only a fresh result commits the range to lastestStartDate and lastestEndDate and clears
        // the picker flags.
        resetDate();
    }

    @Override public void displayStoreInfoByCache(String orgIncome, String startDate, String endDate) {
        // Unlike displayStoreInfo, this doesn't call resetDate, so the flags and the latest range
        // stay as they were.
        amountSalesTextView.setText("0.00".equals(orgIncome) ? "0" : orgIncome);

        startDatePickTextView.setText(startDate);
        endDatePickTextView.setText(endDate);
    }

    @Override public void initializeWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // LOAD_NO_CACHE makes every load of the home page go to the network instead of the HTTP
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

        //不显示webview缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            // SSL error handling
            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Returning true in both overloads means the WebView never navigates to a link itself
            // and nothing here opens it, so the home page stays in place; this overload also logs
            // the URL.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugLog.e(TAG, "shouldOverrideUrlLoading, url=" + url);
                return true;
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // The page is loaded each time the view is created, since initializeWebView runs from
        // onViewCreated.
        webView.loadUrl(homepageUrl);
    }

    /**
     * Commits whatever startDate and endDate currently hold as the latest range, clears both flags
     * and shows prompts in both date labels.
     */
    @Override public void reset() {
        resetDate();

        startDatePickTextView.setText("请选择时间开始");
        endDatePickTextView.setText("请选择时间结束");
    }

    @Override public void showBindingBankCardDialog(TiedCardVerifyNetRespondBean tiedCardVerifyNetRespondBean, final String accountType, String authFlag, String bindOutFlag) {
        // When authFlag is "0", bindOutFlag "0" shows a hint-only dialog, "2" and "1" open the
        // binding dialog with different messages, and any other value shows nothing; any other
        // authFlag, null included, goes to amount verification.
        if ("0".equals(authFlag)) {
            if ("0".equals(bindOutFlag)) {
                showOutTimeDialog("今日绑定已超限，改日再试");
            } else if ("2".equals(bindOutFlag)) {
                showUpdateDialog(accountType, "您绑定的银行卡验证时间已过期，请绑定银行卡");
            } else if ("1".equals(bindOutFlag)) {
                showUpdateDialog(accountType, "您还未绑定提现的银行卡，请绑定银行卡");
            }
        } else {
            // Shows the last four characters of the stored card number, so that number must have
            // at least four characters or substring throws.
            String bankCardNumber = LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getBankCardNumber();
            showVerifyDialog("您还没有验证结算账户，中金支付向您尾号"
                    + bankCardNumber.substring(bankCardNumber.length() - 4, bankCardNumber.length()) + "银行账户中打入一笔资金（0.01-1元钱），输入正确的打款金额，完成账户校验");
        }
    }

    private void showOutTimeDialog(String description) {
        new DIALOG_BindingBankHint(getActivity(), description).show();
    }

    /**
     * The dialog is kept in a field; tapping its button opens ACT_BindingPersonBankCard when
     * accountType is "0" and ACT_BindingBankCompany for any other value.
     */
    private void showUpdateDialog(final String accountType, String description) {
        tiedCardVerifyDialog = new DIALOG_TiedCardVerify(getActivity(), description);
        tiedCardVerifyDialog.setOnTiedCardClickListener(new DIALOG_TiedCardVerify.OnTiedCardClickListener() {
            @Override public void onTiedCardClick() {
                if ("0".equals(accountType)) {
                    startActivity(ACT_BindingPersonBankCard.newActivityIntent(getActivity()));
                } else {
                    startActivity(ACT_BindingBankCompany.newActivityIntent(getActivity()));
                }
            }
        });
        tiedCardVerifyDialog.show();
    }

    /**
     * Tapping the dialog's button opens ACT_VerifyBankCard; the dialog is kept in
     * verifyBindingCardDialog.
     */
    private void showVerifyDialog(String descripton) {
        verifyBindingCardDialog = new DIALOG_VerifyBindingCard(getActivity(), descripton);
        verifyBindingCardDialog.setOnTiedCardClickListener(new DIALOG_VerifyBindingCard.OnBindingCardClickListener() {
            @Override public void onBindingCardClick() {
                startActivity(ACT_VerifyBankCard.newActivityIntent(getActivity()));
            }
        });
        verifyBindingCardDialog.show();
    }
}
