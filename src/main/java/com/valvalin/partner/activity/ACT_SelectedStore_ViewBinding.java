/*
 * Connects ACT_SelectedStore's @BindView fields to the views of its inflated layout. A constructor
 * looks up each id under a root view and assigns the result to the matching activity field. It
 * fails when a required view is missing or has the wrong type. unbind later nulls every field and
 * can succeed only once per binding.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;

public class ACT_SelectedStore_ViewBinding implements Unbinder {
  private ACT_SelectedStore target;

  @UiThread
  public ACT_SelectedStore_ViewBinding(ACT_SelectedStore target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_SelectedStore_ViewBinding(ACT_SelectedStore target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the description string
    // names the field in that error.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.currentStoreTextView = Utils.findRequiredViewAsType(source, R.id.current_store_textView, "field 'currentStoreTextView'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.salesTextView = Utils.findRequiredViewAsType(source, R.id.sales_textView, "field 'salesTextView'", TextView.class);
    target.amountSalesTextView = Utils.findRequiredViewAsType(source, R.id.amount_sales_textView, "field 'amountSalesTextView'", TextView.class);
    target.amountSalesLayout = Utils.findRequiredViewAsType(source, R.id.amount_sales_layout, "field 'amountSalesLayout'", LinearLayout.class);
    // verticalLine is a plain View, so only its presence is checked and no cast is needed.
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.start_date_textView, "field 'startDateTextView'", TextView.class);
    target.startDatePickTextView = Utils.findRequiredViewAsType(source, R.id.start_date_pick_textView, "field 'startDatePickTextView'", TextView.class);
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.end_date_textView, "field 'endDateTextView'", TextView.class);
    target.endDatePickTextView = Utils.findRequiredViewAsType(source, R.id.end_date_pick_textView, "field 'endDatePickTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webView_layout, "field 'webViewLayout'", LinearLayout.class);
    target.salesTopSellerTextView = Utils.findRequiredViewAsType(source, R.id.sales_top_seller_textView, "field 'salesTopSellerTextView'", TextView.class);
    target.salesTopGoodsTextView = Utils.findRequiredViewAsType(source, R.id.sales_top_goods_textView, "field 'salesTopGoodsTextView'", TextView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_SelectedStore target = this.target;
    // A second call throws; the target is cleared first, so the binding counts as released from
    // then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.backButton = null;
    target.currentStoreTextView = null;
    target.spinner = null;
    target.titleLayout = null;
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
    target.salesTopSellerTextView = null;
    target.salesTopGoodsTextView = null;
    target.preloadingView = null;
  }
}
