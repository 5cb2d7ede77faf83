/*
 * Looks up the four text views of a CELL_PaidListGood by their layout ids and stores them in its
 * fields, then clears them again on unbind. The one-argument constructor searches the cell's own
 * view tree, and the two-argument one searches any given source view.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class CELL_PaidListGood_ViewBinding implements Unbinder {
  private CELL_PaidListGood target;

  @UiThread
  public CELL_PaidListGood_ViewBinding(CELL_PaidListGood target) {
    // The target itself serves as the view tree searched, so the cell must already hold its
    // inflated layout.
    this(target, target);
  }

  @UiThread
  public CELL_PaidListGood_ViewBinding(CELL_PaidListGood target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another type.
    target.goodNameTextView = Utils.findRequiredViewAsType(source, R.id.good_name_textView, "field 'goodNameTextView'", TextView.class);
    target.goodAmountTextView = Utils.findRequiredViewAsType(source, R.id.good_amount_textView, "field 'goodAmountTextView'", TextView.class);
    target.goodConfirmAmountTextView = Utils.findRequiredViewAsType(source, R.id.good_confirm_amount_textView, "field 'goodConfirmAmountTextView'", TextView.class);
    target.goodPriceTextView = Utils.findRequiredViewAsType(source, R.id.good_price_textView, "field 'goodPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_PaidListGood target = this.target;
    // A second unbind call finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodNameTextView = null;
    target.goodAmountTextView = null;
    target.goodConfirmAmountTextView = null;
    target.goodPriceTextView = null;
  }
}
