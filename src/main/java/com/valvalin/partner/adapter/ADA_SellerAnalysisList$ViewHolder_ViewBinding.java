/*
 * Fills the five fields of the seller-analysis row holder (background image, name, two amount
 * texts and the change text) from a row view. It clears them on unbind, which may be called only
 * once per binding.
 */
package com.valvalin.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class ADA_SellerAnalysisList$ViewHolder_ViewBinding implements Unbinder {
  private ADA_SellerAnalysisList.ViewHolder target;

  @UiThread
  public ADA_SellerAnalysisList$ViewHolder_ViewBinding(ADA_SellerAnalysisList.ViewHolder target,
      View source) {
    this.target = target;

    // analysisBackground is looked up as an ImageView; the adapter sets only its background
    // resource.
    target.analysisBackground = Utils.findRequiredViewAsType(source, R.id.analysis_background, "field 'analysisBackground'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'nameTextView'", TextView.class);
    // Any missing id, or a view of another type, fails with an error naming the quoted field.
    target.beforeYesterdayAmountTextView = Utils.findRequiredViewAsType(source, R.id.before_yesterday_amount_textView, "field 'beforeYesterdayAmountTextView'", TextView.class);
    target.upDownTextView = Utils.findRequiredViewAsType(source, R.id.up_down_textView, "field 'upDownTextView'", TextView.class);
    target.yesterdayAmountTextView = Utils.findRequiredViewAsType(source, R.id.yesterday_amount_textView, "field 'yesterdayAmountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADA_SellerAnalysisList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a second unbind throws rather than running again.
    this.target = null;

    target.analysisBackground = null;
    target.nameTextView = null;
    target.beforeYesterdayAmountTextView = null;
    target.upDownTextView = null;
    target.yesterdayAmountTextView = null;
  }
}
