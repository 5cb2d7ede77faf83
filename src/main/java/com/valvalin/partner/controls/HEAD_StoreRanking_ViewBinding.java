/*
 * Looks up five views of a HEAD_StoreRanking by resource id and stores them in its fields: three
 * text views for the sales amount and the start and end dates, a WebView, and a sales-analysis
 * text view. The two-argument constructor fills these fields from a source view. unbind empties
 * them again, and after that this binding cannot be unbound a second time.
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

public class HEAD_StoreRanking_ViewBinding implements Unbinder {
  private HEAD_StoreRanking target;

  @UiThread
  public HEAD_StoreRanking_ViewBinding(HEAD_StoreRanking target) {
    // Uses the target itself as the view to search, which the View parameter requires
    // HEAD_StoreRanking to be.
    this(target, target);
  }

  @UiThread
  public HEAD_StoreRanking_ViewBinding(HEAD_StoreRanking target, View source) {
    this.target = target;

    target.amountSalesTextView = Utils.findRequiredViewAsType(source, R.id.amount_sales_textView, "field 'amountSalesTextView'", TextView.class);
    target.startDatePickTextView = Utils.findRequiredViewAsType(source, R.id.start_date_pick_textView, "field 'startDatePickTextView'", TextView.class);
    target.endDatePickTextView = Utils.findRequiredViewAsType(source, R.id.end_date_pick_textView, "field 'endDatePickTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.salesAnalysisTextView = Utils.findRequiredViewAsType(source, R.id.sales_analysis_textView, "field 'salesAnalysisTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HEAD_StoreRanking target = this.target;
    // A repeated unbind fails here because the next line nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountSalesTextView = null;
    target.startDatePickTextView = null;
    target.endDatePickTextView = null;
    target.webView = null;
    target.salesAnalysisTextView = null;
  }
}
