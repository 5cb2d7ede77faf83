/*
 * Binds a FRA_HomepageMarket's thirty-one view fields to the views of its inflated layout, and
 * clears them again, as the ButterKnife Unbinder that ButterKnife.bind returns for that fragment.
 * The constructor fetches each view by resource id from source and writes it into the fragment's
 * package-visible @BindView fields. unbind nulls the same fields in the same order. The only state
 * is the target reference, which the constructor sets and the first unbind drops, so each binding
 * supports one bind followed by one unbind.
 */
package com.valvalin.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;

public class FRA_HomepageMarket_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private FRA_HomepageMarket target;

  /**
   * Must be called on the UI thread with source as the layout root. The lookups run top to bottom,
   * and the first id that is missing, or whose view is not of the requested class, throws an
   * exception naming the field and leaves the remaining fields unset.
   */
  @UiThread
  public FRA_HomepageMarket_ViewBinding(FRA_HomepageMarket target, View source) {
    this.target = target;

    // TitleBar and PreloadingView are the project's own view classes, so for the typed lookup to
    // succeed the layout must declare those types, or subclasses of them, under these ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.salesTextView = Utils.findRequiredViewAsType(source, R.id.sales_textView, "field 'salesTextView'", TextView.class);
    target.amountReportTextView = Utils.findRequiredViewAsType(source, R.id.amount_report_textView, "field 'amountReportTextView'", TextView.class);
    target.amountReportLayout = Utils.findRequiredViewAsType(source, R.id.amount_report_layout, "field 'amountReportLayout'", LinearLayout.class);
    target.reportTextView = Utils.findRequiredViewAsType(source, R.id.report_textView, "field 'reportTextView'", TextView.class);
    target.reportAmountTextView = Utils.findRequiredViewAsType(source, R.id.report_amount_textView, "field 'reportAmountTextView'", TextView.class);
    target.stockAmountTextView = Utils.findRequiredViewAsType(source, R.id.stock_amount_textView, "field 'stockAmountTextView'", TextView.class);
    target.reportStockLayout = Utils.findRequiredViewAsType(source, R.id.report_stock_layout, "field 'reportStockLayout'", RelativeLayout.class);
    // Fetched untyped, so this id may be any kind of View in the layout.
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.start_date_textView, "field 'startDateTextView'", TextView.class);
    target.startDatePickTextView = Utils.findRequiredViewAsType(source, R.id.start_date_pick_textView, "field 'startDatePickTextView'", TextView.class);
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.end_date_textView, "field 'endDateTextView'", TextView.class);
    target.endDatePickTextView = Utils.findRequiredViewAsType(source, R.id.end_date_pick_textView, "field 'endDatePickTextView'", TextView.class);
    target.reportRankingTextView = Utils.findRequiredViewAsType(source, R.id.report_ranking_textView, "field 'reportRankingTextView'", TextView.class);
    // The gold, silver and bronze groups each bind the same five roles: an image, an amount text,
    // a money label, a report text and an enclosing RelativeLayout. Adding a tier means adding
    // five lookups here and five matching nulls in unbind.
    target.goldImageView = Utils.findRequiredViewAsType(source, R.id.gold_imageView, "field 'goldImageView'", ImageView.class);
    target.goldReportAmountTextView = Utils.findRequiredViewAsType(source, R.id.gold_report_amount_textView, "field 'goldReportAmountTextView'", TextView.class);
    target.goldMoneyLable = Utils.findRequiredViewAsType(source, R.id.gold_money_lable, "field 'goldMoneyLable'", TextView.class);
    target.goldReportTextView = Utils.findRequiredViewAsType(source, R.id.gold_report_textView, "field 'goldReportTextView'", TextView.class);
    target.goldReportLayout = Utils.findRequiredViewAsType(source, R.id.gold_report_layout, "field 'goldReportLayout'", RelativeLayout.class);
    target.silverImageView = Utils.findRequiredViewAsType(source, R.id.silver_imageView, "field 'silverImageView'", ImageView.class);
    target.silverReportAmountTextView = Utils.findRequiredViewAsType(source, R.id.silver_report_amount_textView, "field 'silverReportAmountTextView'", TextView.class);
    target.silverMoneyLable = Utils.findRequiredViewAsType(source, R.id.silver_money_lable, "field 'silverMoneyLable'", TextView.class);
    target.silverReportTextView = Utils.findRequiredViewAsType(source, R.id.silver_report_textView, "field 'silverReportTextView'", TextView.class);
    target.silverReportLayout = Utils.findRequiredViewAsType(source, R.id.silver_report_layout, "field 'silverReportLayout'", RelativeLayout.class);
    target.bronzeImageView = Utils.findRequiredViewAsType(source, R.id.bronze_imageView, "field 'bronzeImageView'", ImageView.class);
    target.bronzeReportAmountTextView = Utils.findRequiredViewAsType(source, R.id.bronze_report_amount_textView, "field 'bronzeReportAmountTextView'", TextView.class);
    target.bronzeMoneyLable = Utils.findRequiredViewAsType(source, R.id.bronze_money_lable, "field 'bronzeMoneyLable'", TextView.class);
    target.bronzeReportTextView = Utils.findRequiredViewAsType(source, R.id.bronze_report_textView, "field 'bronzeReportTextView'", TextView.class);
    target.bronzeReportLayout = Utils.findRequiredViewAsType(source, R.id.bronze_report_layout, "field 'bronzeReportLayout'", RelativeLayout.class);
    // The fragment's preloading callbacks read this field, so it must bind for those callbacks to
    // work.
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  /**
   * Called through the Unbinder that the fragment keeps, from its onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    FRA_HomepageMarket target = this.target;
    // Guards against a second call: once target is null there is nothing to clear, and failing
    // loudly exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referencing the fragment, while the field
    // writes below still go through the local copy.
    this.target = null;

    // Nulling every view field lets the destroyed view hierarchy be released while the fragment
    // instance itself lives on.
    target.titleBar = null;
    target.image = null;
    target.salesTextView = null;
    target.amountReportTextView = null;
    target.amountReportLayout = null;
    target.reportTextView = null;
    target.reportAmountTextView = null;
    target.stockAmountTextView = null;
    target.reportStockLayout = null;
    target.verticalLine = null;
    target.startDateTextView = null;
    target.startDatePickTextView = null;
    target.endDateTextView = null;
    target.endDatePickTextView = null;
    target.reportRankingTextView = null;
    target.goldImageView = null;
    target.goldReportAmountTextView = null;
    target.goldMoneyLable = null;
    target.goldReportTextView = null;
    target.goldReportLayout = null;
    target.silverImageView = null;
    target.silverReportAmountTextView = null;
    target.silverMoneyLable = null;
    target.silverReportTextView = null;
    target.silverReportLayout = null;
    target.bronzeImageView = null;
    target.bronzeReportAmountTextView = null;
    target.bronzeMoneyLable = null;
    target.bronzeReportTextView = null;
    target.bronzeReportLayout = null;
    target.preloadingView = null;
  }
}
