/*
 * Wires FRA_HomepageSingle's annotated view fields to the inflated layout. ButterKnife.bind in the
 * fragment's onCreateView creates this object, and the fragment's onDestroyView calls unbind. The
 * constructor looks up each id in the source view and assigns it to the matching fragment field,
 * and unbind sets all those fields and its own target reference back to null.
 */
package com.valvalin.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;

public class FRA_HomepageSingle_ViewBinding implements Unbinder {
  private FRA_HomepageSingle target;

  @UiThread
  public FRA_HomepageSingle_ViewBinding(FRA_HomepageSingle target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and its
    // error message uses the quoted field description.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.amountSalesTextView = Utils.findRequiredViewAsType(source, R.id.amount_sales_textView, "field 'amountSalesTextView'", TextView.class);
    target.amountSalesLayout = Utils.findRequiredViewAsType(source, R.id.amount_sales_layout, "field 'amountSalesLayout'", LinearLayout.class);
    target.startDatePickTextView = Utils.findRequiredViewAsType(source, R.id.start_date_pick_textView, "field 'startDatePickTextView'", TextView.class);
    target.endDatePickTextView = Utils.findRequiredViewAsType(source, R.id.end_date_pick_textView, "field 'endDatePickTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.salesTopSellerTextView = Utils.findRequiredViewAsType(source, R.id.sales_top_seller_textView, "field 'salesTopSellerTextView'", TextView.class);
    target.salesTopGoodsTextView = Utils.findRequiredViewAsType(source, R.id.sales_top_goods_textView, "field 'salesTopGoodsTextView'", TextView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FRA_HomepageSingle target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.amountSalesTextView = null;
    target.amountSalesLayout = null;
    target.startDatePickTextView = null;
    target.endDatePickTextView = null;
    target.webView = null;
    target.salesTopSellerTextView = null;
    target.salesTopGoodsTextView = null;
    target.preloadingView = null;
  }
}
