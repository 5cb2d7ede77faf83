/*
 * Connects a FRA_HomepageChain's view fields to the views of an inflated layout, and later
 * releases them, as a ButterKnife Unbinder. The constructor looks up each view by resource id in
 * source and stores it straight into the target's package-visible fields. unbind then nulls the
 * same fifteen fields. The two methods share only the target reference, which the constructor sets
 * and the first unbind clears, so a binding supports exactly one bind and one unbind.
 */
package com.valvalin.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;

public class FRA_HomepageChain_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind; null afterwards marks the binding as
   * spent.
   */
  private FRA_HomepageChain target;

  /**
   * Must run on the UI thread with source as the inflated root. Each lookup searches source's
   * hierarchy by id, and a missing view or one of the wrong class stops binding with an exception
   * that names the field, so the fields after it stay unset.
   */
  @UiThread
  public FRA_HomepageChain_ViewBinding(FRA_HomepageChain target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.salesTextView = Utils.findRequiredViewAsType(source, R.id.sales_textView, "field 'salesTextView'", TextView.class);
    target.amountSalesTextView = Utils.findRequiredViewAsType(source, R.id.amount_sales_textView, "field 'amountSalesTextView'", TextView.class);
    target.amountSalesLayout = Utils.findRequiredViewAsType(source, R.id.amount_sales_layout, "field 'amountSalesLayout'", LinearLayout.class);
    // verticalLine is fetched as a plain View, so any view class is accepted for this id.
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.start_date_textView, "field 'startDateTextView'", TextView.class);
    target.startDatePickTextView = Utils.findRequiredViewAsType(source, R.id.start_date_pick_textView, "field 'startDatePickTextView'", TextView.class);
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.end_date_textView, "field 'endDateTextView'", TextView.class);
    target.endDatePickTextView = Utils.findRequiredViewAsType(source, R.id.end_date_pick_textView, "field 'endDatePickTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webView_layout, "field 'webViewLayout'", LinearLayout.class);
    target.salesTopStoreTextView = Utils.findRequiredViewAsType(source, R.id.sales_top_store_textView, "field 'salesTopStoreTextView'", TextView.class);
    target.salesTopGoodsAllTextView = Utils.findRequiredViewAsType(source, R.id.sales_top_goods_all_textView, "field 'salesTopGoodsAllTextView'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FRA_HomepageChain target = this.target;
    // A second call has nothing to release and fails fast instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // fragment reachable.
    this.target = null;

    target.image = null;
    target.salesTextView = null;
    target.amountSalesTextView = null;
    target.amountSalesLayout = null;
    target.verticalLine = null;
    target.startDateTextView = null;
    target.startDatePickTextView = null;
    target.endDateTextView = null;
    target.endDatePickTextView = null;
    target.webView = null;
    target.webViewLayout = null;
    target.salesTopStoreTextView = null;
    target.salesTopGoodsAllTextView = null;
    target.titleBar = null;
    target.preloadingView = null;
  }
}
