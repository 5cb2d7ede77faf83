/*
 * Connects the five view fields of an ADA_StoreAnalysisList row holder to the views inside one
 * row, and clears them again. The constructor looks up each view by id within the given source
 * view, and unbind nulls the same five fields; each binding object can be unbound only once.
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

public class ADA_StoreAnalysisList$ViewHolder_ViewBinding implements Unbinder {
  private ADA_StoreAnalysisList.ViewHolder target;

  @UiThread
  public ADA_StoreAnalysisList$ViewHolder_ViewBinding(ADA_StoreAnalysisList.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.analysisBackground = Utils.findRequiredViewAsType(source, R.id.analysis_background, "field 'analysisBackground'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'nameTextView'", TextView.class);
    target.beforeYesterdayAmountTextView = Utils.findRequiredViewAsType(source, R.id.before_yesterday_amount_textView, "field 'beforeYesterdayAmountTextView'", TextView.class);
    target.upDownTextView = Utils.findRequiredViewAsType(source, R.id.up_down_textView, "field 'upDownTextView'", TextView.class);
    target.yesterdayAmountTextView = Utils.findRequiredViewAsType(source, R.id.yesterday_amount_textView, "field 'yesterdayAmountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADA_StoreAnalysisList.ViewHolder target = this.target;
    // target is nulled below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.analysisBackground = null;
    target.nameTextView = null;
    target.beforeYesterdayAmountTextView = null;
    target.upDownTextView = null;
    target.yesterdayAmountTextView = null;
  }
}
