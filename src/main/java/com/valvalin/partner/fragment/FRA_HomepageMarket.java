/*
 * Shows a market homepage screen and acts as the view side of a HomepageMarketPresenter. onCreate
 * creates the presenter with the host activity and this fragment, before any view exists.
 * onCreateView then inflates the layout and binds the annotated fields. onDestroyView cancels the
 * presenter's network requests, destroys the progress dialog and releases the bindings. The
 * HomepageMarketView callbacks forward to a progress dialog helper, a toast helper and the bound
 * preloadingView, so the preloading callbacks work only while the view is bound, between
 * onCreateView and onDestroyView.
 */
package com.valvalin.partner.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.homepage_market.HomepageMarketPresenter;
import com.valvalin.partner.presenter.homepage_market.HomepageMarketView;

public class FRA_HomepageMarket extends Fragment implements HomepageMarketView {

    /**
     * FRA_HomepageMarket_ViewBinding fills each annotated field with the view of the given id
     * during onCreateView, and unbind sets it back to null, so none of these fields may be read
     * before binding or after onDestroyView.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.sales_textView)
    TextView salesTextView;
    @BindView(R.id.amount_report_textView)
    TextView amountReportTextView;
    @BindView(R.id.amount_report_layout)
    LinearLayout amountReportLayout;
    @BindView(R.id.report_textView)
    TextView reportTextView;
    @BindView(R.id.report_amount_textView)
    TextView reportAmountTextView;
    @BindView(R.id.stock_amount_textView)
    TextView stockAmountTextView;
    @BindView(R.id.report_stock_layout)
    RelativeLayout reportStockLayout;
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
    @BindView(R.id.report_ranking_textView)
    TextView reportRankingTextView;
    @BindView(R.id.gold_imageView)
    ImageView goldImageView;
    @BindView(R.id.gold_report_amount_textView)
    TextView goldReportAmountTextView;
    @BindView(R.id.gold_money_lable)
    TextView goldMoneyLable;
    @BindView(R.id.gold_report_textView)
    TextView goldReportTextView;
    @BindView(R.id.gold_report_layout)
    RelativeLayout goldReportLayout;
    @BindView(R.id.silver_imageView)
    ImageView silverImageView;
    @BindView(R.id.silver_report_amount_textView)
    TextView silverReportAmountTextView;
    @BindView(R.id.silver_money_lable)
    TextView silverMoneyLable;
    @BindView(R.id.silver_report_textView)
    TextView silverReportTextView;
    @BindView(R.id.silver_report_layout)
    RelativeLayout silverReportLayout;
    @BindView(R.id.bronze_imageView)
    ImageView bronzeImageView;
    @BindView(R.id.bronze_report_amount_textView)
    TextView bronzeReportAmountTextView;
    @BindView(R.id.bronze_money_lable)
    TextView bronzeMoneyLable;
    @BindView(R.id.bronze_report_textView)
    TextView bronzeReportTextView;
    @BindView(R.id.bronze_report_layout)
    RelativeLayout bronzeReportLayout;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    /**
     * ButterKnife.bind returns this, and onDestroyView uses it once; calling unbind a second time
     * throws IllegalStateException.
     */
    private Unbinder unbinder;

    /**
     * Outlives the view: it is created once per fragment instance in onCreate and is not recreated
     * when the view is rebuilt.
     */
    private HomepageMarketPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HomepageMarketPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would give the view a parent twice.
        View rootView = inflater.inflate(R.layout.fragment_homepage_market, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.cancelAllNetRequest();//取消所有网络请求
        SimpleProgressDialogTools.destroy(getActivity());//销毁dialog
        // Unbinding comes last, after the presenter and dialog cleanup; from here on
        // preloadingView and every other bound field is null.
        unbinder.unbind();
    }

    @Override
    public void showProgressDialog() {
        // Receives the host activity, the same one that onDestroyView passes to destroy.
        SimpleProgressDialogTools.show(getActivity());
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(getActivity());
    }

    @Override
    public void toast(String message) {
        SimpleToast.showShortToast(message);
    }

    @Override
    public boolean isPreloadingViewLoading() {
        // Reads the bound preloadingView, so this and the other preloading callbacks throw
        // NullPointerException if they are called after onDestroyView has unbound the fields.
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
    public void preloadingViewShowError(String errorNotification) {
        preloadingView.showError(errorNotification);
    }

    @Override
    public void preloadingViewShowDataIsDeleted() {

    }
}
