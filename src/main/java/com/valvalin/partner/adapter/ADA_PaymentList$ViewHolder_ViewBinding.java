/*
 * Fills the root layout, bank image, bank name and limit fields of the payment-method row holder
 * from a row view. It clears them on unbind, which may run only once per binding.
 */
package com.valvalin.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class ADA_PaymentList$ViewHolder_ViewBinding implements Unbinder {
  private ADA_PaymentList.ViewHolder target;

  @UiThread
  public ADA_PaymentList$ViewHolder_ViewBinding(ADA_PaymentList.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, fails with an error
    // naming the quoted field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.bankImage = Utils.findRequiredViewAsType(source, R.id.bank_image, "field 'bankImage'", ImageView.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.bank_name_textView, "field 'bankNameTextView'", TextView.class);
    target.bankLimitTextView = Utils.findRequiredViewAsType(source, R.id.bank_limit_textView, "field 'bankLimitTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADA_PaymentList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    // After these assignments the holder no longer refers to the row's views.
    target.rootLayout = null;
    target.bankImage = null;
    target.bankNameTextView = null;
    target.bankLimitTextView = null;
  }
}
