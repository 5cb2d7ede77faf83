/*
 * Connects FRA_WorkStation's annotated view fields to views in the inflated layout by id, and
 * clears them again on unbind. ButterKnife.bind in the fragment's onCreateView creates this object
 * and returns it as the fragment's Unbinder.
 */
package com.valvalin.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

public class FRA_WorkStation_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private FRA_WorkStation target;

  @UiThread
  public FRA_WorkStation_ViewBinding(FRA_WorkStation target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.waitForApproveTextView = Utils.findRequiredViewAsType(source, R.id.wait_for_approve_textView, "field 'waitForApproveTextView'", TextView.class);
    target.messageLable = Utils.findRequiredViewAsType(source, R.id.message_lable, "field 'messageLable'", TextView.class);
    target.approvedTextView = Utils.findRequiredViewAsType(source, R.id.approved_textView, "field 'approvedTextView'", TextView.class);
    target.alreadyPaidTextView = Utils.findRequiredViewAsType(source, R.id.already_paid_textView, "field 'alreadyPaidTextView'", TextView.class);
    target.retuenDetailTextView = Utils.findRequiredViewAsType(source, R.id.retuen_detail_textView, "field 'retuenDetailTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FRA_WorkStation target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets FRA_WorkStation.displayMessageNumber detect that its view is
    // gone.
    target.titleBar = null;
    target.waitForApproveTextView = null;
    target.messageLable = null;
    target.approvedTextView = null;
    target.alreadyPaidTextView = null;
    target.retuenDetailTextView = null;
  }
}
