/*
 * Binds each annotated child view of the seller ranking header by id and clears those fields again
 * on unbind.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class HEAD_SellerRanking_ViewBinding implements Unbinder {
  private HEAD_SellerRanking target;

  @UiThread
  public HEAD_SellerRanking_ViewBinding(HEAD_SellerRanking target) {
    // The header is itself the view its layout was inflated into, so it also serves as the source
    // for the id lookups.
    this(target, target);
  }

  @UiThread
  public HEAD_SellerRanking_ViewBinding(HEAD_SellerRanking target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.sellerTopTextView = Utils.findRequiredViewAsType(source, R.id.seller_top_textView, "field 'sellerTopTextView'", TextView.class);
    target.amountSalesTextView = Utils.findRequiredViewAsType(source, R.id.amount_sales_textView, "field 'amountSalesTextView'", TextView.class);
    target.startDatePickTextView = Utils.findRequiredViewAsType(source, R.id.start_date_pick_textView, "field 'startDatePickTextView'", TextView.class);
    target.endDatePickTextView = Utils.findRequiredViewAsType(source, R.id.end_date_pick_textView, "field 'endDatePickTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.salesAnalysisTextView = Utils.findRequiredViewAsType(source, R.id.sales_analysis_textView, "field 'salesAnalysisTextView'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    HEAD_SellerRanking target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellerTopTextView = null;
    target.amountSalesTextView = null;
    target.startDatePickTextView = null;
    target.endDatePickTextView = null;
    target.webView = null;
    target.salesAnalysisTextView = null;
  }
}
