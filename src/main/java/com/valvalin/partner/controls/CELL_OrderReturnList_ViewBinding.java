/*
 * Looks up the six views of a return-order row by id when constructed, and nulls them on unbind.
 * Each id must exist with the expected type, or construction throws.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class CELL_OrderReturnList_ViewBinding implements Unbinder {
  private CELL_OrderReturnList target;

  @UiThread
  public CELL_OrderReturnList_ViewBinding(CELL_OrderReturnList target) {
    // Searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public CELL_OrderReturnList_ViewBinding(CELL_OrderReturnList target, View source) {
    this.target = target;

    target.orderNumTextView = Utils.findRequiredViewAsType(source, R.id.order_num_textView, "field 'orderNumTextView'", TextView.class);
    target.stateTextView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'stateTextView'", TextView.class);
    // The container must be a LinearLayout, since the row adds nested good rows to it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tax_textView, "field 'taxTextView'", TextView.class);
    target.expressTextView = Utils.findRequiredViewAsType(source, R.id.express_textView, "field 'expressTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_textView, "field 'totalTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_OrderReturnList target = this.target;
    // Throws on a second unbind, because the target reference is cleared before the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, calling the row's bind would fail on them.
    target.orderNumTextView = null;
    target.stateTextView = null;
    target.container = null;
    target.taxTextView = null;
    target.expressTextView = null;
    target.totalTextView = null;
  }
}
