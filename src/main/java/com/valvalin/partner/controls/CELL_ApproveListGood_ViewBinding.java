/*
 * Connects the three text views of a good row to its fields by id, and clears them on unbind.
 * ButterKnife.bind(row) looks this class up by name and constructs it with the row as both target
 * and source.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class CELL_ApproveListGood_ViewBinding implements Unbinder {
  private CELL_ApproveListGood target;

  @UiThread
  public CELL_ApproveListGood_ViewBinding(CELL_ApproveListGood target) {
    // The one-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public CELL_ApproveListGood_ViewBinding(CELL_ApproveListGood target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // field name appears in that error.
    target.goodNameTextView = Utils.findRequiredViewAsType(source, R.id.good_name_textView, "field 'goodNameTextView'", TextView.class);
    target.goodAmountTextView = Utils.findRequiredViewAsType(source, R.id.good_amount_textView, "field 'goodAmountTextView'", TextView.class);
    target.goodPriceTextView = Utils.findRequiredViewAsType(source, R.id.good_price_textView, "field 'goodPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_ApproveListGood target = this.target;
    // A second unbind throws, because the stored target is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodNameTextView = null;
    target.goodAmountTextView = null;
    target.goodPriceTextView = null;
  }
}
