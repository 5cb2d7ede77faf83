/*
 * A header view for the store ranking screen that shows the total income from a ranking response
 * and passes that response to a web page that draws the breakdown. Two date labels open pickers
 * whose allowed ranges depend on each other through shared selection flags and timestamps. Once
 * both a start and an end have been picked in this view, the range goes to the presenter's
 * requestStoreRanking. resetDate clears that shared state, and reset also restores the prompt
 * labels.
 */
package com.valvalin.partner.controls;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvalin.partner.R;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.corelib.domainbean_model.StoreRankingList.StoreRankingListNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.presenter.store_ranking.StoreRankingListPresenter;
import com.valvalin.partner.tools.AppLayerConstant;

public class HEAD_StoreRanking extends RelativeLayout
{
    /**
     * Used only as the tag for debug log lines.
     */
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.sales_analysis_textView)
    TextView salesAnalysisTextView;

    @BindView(R.id.amount_sales_textView)
    TextView amountSalesTextView;

    @BindView(R.id.start_date_pick_textView)
    TextView startDatePickTextView;

    @BindView(R.id.end_date_pick_textView)
    TextView endDatePickTextView;

    @BindView(R.id.webView)
    WebView webView;

    //控制选择日期的变量
    private boolean isStartDateSelected = false;
    /**
     * Set only by a pick in this view's own dialogs, never from the presenter's dates, so a
     * request needs both dates picked here.
     */
    private boolean isEndDateSelected = false;
    /**
     * Start at the current time and bound a picker only once the matching flag is set.
     */
    private long startTimeStamp = System.currentTimeMillis();
    private long endTimeStamp = System.currentTimeMillis();
    /**
     * Held as year-month-day with no zero padding, seeded from the presenter and set to "" by
     * resetDate.
     */
    private String startDate;
    private String endDate;

    private StoreRankingListPresenter presenter;

    /**
     * The layout must be inflated and bound before any child view is used, and the presenter's
     * dates are read before the labels are set from them.
     */
    public HEAD_StoreRanking(Context context, StoreRankingListPresenter presenter)
    {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.headerview_store_ranking, this);
        ButterKnife.bind(this);
        this.presenter = presenter;

        // The label names yesterday, with its month and year rolled back on the first of a month.
        salesAnalysisTextView.setText("门店销售数据分析（" + GlobalConstant.yesterday.replace("-", "/") + "）");
        startDate = presenter.getStartDate();
        endDate = presenter.getEndDate();
        initializeDatePicker();
    }


    // ===========================================================================
    // about display

    public void displayStoreRankinginfo(StoreRankingListNetRespondBean model)
    {

        // A null response is ignored, so the labels and the chart keep what they last showed.
        if (model == null)
        {
            return;
        }

        // Only the exact text "0.00" is shortened to "0". Every non-null response then reloads the
        // chart page.
        amountSalesTextView.setText("0.00".equals(model.getAllOrgIncome()) ? "0" : model.getAllOrgIncome());
        initializeWebView(model);
    }

    private void initializeWebView(StoreRankingListNetRespondBean model)
    {
        // JavaScript must be on for the getSalesRatio call made after the page loads.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);     //设置缓存模式
        settings.setDomStorageEnabled(true);                  // 开启DOM storage API 功能
        settings.setDatabaseEnabled(true);                    //开启database storage API功能
        settings.setAppCacheEnabled(true);                    //开启Application Cache功能
        settings.setAllowFileAccess(true);
        settings.setSavePassword(true);

        settings.setSupportZoom(true);                //支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setUseWideViewPort(true);
        // This later call overrides the built-in zoom setting made above, so the zoom controls are
        // off.
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // A new client is installed on each call, so onPageFinished always uses the model from the
        // latest display call.
        webView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // Cancelling stops the load whenever the page has a certificate error.
                handler.cancel();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                // After the page finishes, the model is turned into JSON and passed as an object
                // literal to the page's getSalesRatio function, and the same string is logged.
                super.onPageFinished(view, url);

                //执行js
                webView.loadUrl("javascript:getSalesRatio(" + new Gson().toJson(model) + ")");
                DebugLog.e(TAG, new Gson().toJson(model));
            }
        });

        // Only defers to the default handling.
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
            }
        });
        // The chart data reaches the page only through onPageFinished, after this load completes.
        webView.loadUrl(AppLayerConstant.StoreRankingURL);

    }

    // ===========================================================================
    // about date picker

    private void initializeDatePicker()
    {
        // A null or empty presenter date shows the prompt text instead.
        startDatePickTextView.setText(TextUtils.isEmpty(startDate)?"请选择开始时间":startDate);
        endDatePickTextView.setText(TextUtils.isEmpty(endDate)?"请选择时间结束":endDate);

        startDatePickTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap that the helper reports as a fast double click is dropped, so no second
                // dialog opens.
                if (FastDoubleClickTestTools.isFastDoubleClick())
                {
                    return;
                }

                showStartDatePickerDialog();
            }
        });

        endDatePickTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (FastDoubleClickTestTools.isFastDoubleClick())
                {
                    return;
                }

                showEndDatePickerDialog();
            }
        });
    }

    private void showStartDatePickerDialog()
    {
        // Months from DatePicker count from 0. They are raised by one for the label and the
        // string, and passed raw to formatDateToMillis.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener()
        {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                DebugLog.e(TAG, "year=" + year + ", monthOfYear=" + (monthOfYear + 1) + ", dayOfMonth=" + dayOfMonth);
                isStartDateSelected = true;
                startDatePickTextView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                startTimeStamp = ToolsForThisProject.formatDateToMillis(year, monthOfYear, dayOfMonth);

                startDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                // The request fires only when both dates are picked here. Re-picking the start
                // later requests again with the kept end.
                if (isStartDateSelected && isEndDateSelected)
                {
                    presenter.requestStoreRanking(startDate, endDate);
                }
                else
                {
                    if (!isEndDateSelected)
                    {
                        // Until an end is picked here, the end label shows the prompt, even over a
                        // presenter-supplied end date.
                        endDatePickTextView.setText("请选择时间结束");
                    }
                }
            }
        }, ToolsForThisProject.getYear(), ToolsForThisProject.getMonthOfYear(), ToolsForThisProject.getYesterdayOfMonth());


        // The bounds are applied before the dialog is shown.
        DatePicker datePicker = dialog.getDatePicker();

        // 开始日期最多早于结束日期90天，最晚为昨天
        if (isEndDateSelected)
        {
            // The start must fall within the 90 days up to the chosen end, which was itself capped
            // at one day before now.
            datePicker.setMinDate(endTimeStamp - GlobalConstant.NINTY_DAYS_MILLIS);
            datePicker.setMaxDate(endTimeStamp);
        }
        else
        {
            // With no end chosen, the only limit is one day before now.
            datePicker.setMaxDate(System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS);
        }
        dialog.show();
    }

    /**
     * Mirrors the start dialog, with its bounds taken from the picked start.
     */
    private void showEndDatePickerDialog()
    {
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener()
        {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                DebugLog.e(TAG, "year=" + year + ", monthOfYear=" + (monthOfYear + 1) + ", dayOfMonth=" + dayOfMonth);
                isEndDateSelected = true;
                endDatePickTextView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                endTimeStamp = ToolsForThisProject.formatDateToMillis(year, monthOfYear, dayOfMonth);

                endDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                // Picking the end when a start is already picked sends both to the presenter.
                if (isStartDateSelected && isEndDateSelected)
                {
                    presenter.requestStoreRanking(startDate, endDate);
                }
                else
                {
                    if (!isStartDateSelected)
                    {
                        // Until a start is picked here, the start label shows the prompt text.
                        startDatePickTextView.setText("请选择时间开始");
                    }
                }
            }
        }, ToolsForThisProject.getYear(), ToolsForThisProject.getMonthOfYear(), ToolsForThisProject.getYesterdayOfMonth());

        DatePicker datePicker = dialog.getDatePicker();

        // 结束日期最多晚于开始日期90天，最晚为昨天
        if (isStartDateSelected)
        {
            // The end may not fall before the picked start.
            datePicker.setMinDate(startTimeStamp);
            // The maximum is the earlier of start plus 90 days and one day before now. A start 10
            // days back gives one day before now, and a start 200 days back gives the start plus
            // 90 days.
            datePicker.setMaxDate(startTimeStamp + GlobalConstant.NINTY_DAYS_MILLIS > System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS ?
                    System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS : startTimeStamp + GlobalConstant.NINTY_DAYS_MILLIS);
        }
        else
        {
            // With no start picked, the end is only capped at one day before now.
            datePicker.setMaxDate(System.currentTimeMillis() - GlobalConstant.ONE_DAYS_MILLIS);
        }
        dialog.show();
    }

    /**
     * Clears only the stored state and leaves the label text unchanged.
     */
    public void resetDate()
    {
        isStartDateSelected = false;
        isEndDateSelected = false;
        startTimeStamp = System.currentTimeMillis();
        endTimeStamp = System.currentTimeMillis();
        startDate = "";
        endDate = "";
    }

    /**
     * Clears the state and then puts both labels back to their prompts.
     */
    public void reset()
    {
        resetDate();
        startDatePickTextView.setText("请选择时间开始");
        endDatePickTextView.setText("请选择时间结束");
    }
}
