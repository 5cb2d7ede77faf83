/*
 * Wires the twelve views of an approved-order row to its fields by id when constructed, and nulls
 * them on unbind. Every id must exist in the inflated layout with a compatible type, or
 * construction throws. Unbind may run only once per instance.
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

public class CELL_ApprovedResultListOrder_ViewBinding implements Unbinder {
  private CELL_ApprovedResultListOrder target;

  @UiThread
  public CELL_ApprovedResultListOrder_ViewBinding(CELL_ApprovedResultListOrder target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public CELL_ApprovedResultListOrder_ViewBinding(CELL_ApprovedResultListOrder target,
      View source) {
    this.target = target;

    target.orderNumTextView = Utils.findRequiredViewAsType(source, R.id.order_num_textView, "field 'orderNumTextView'", TextView.class);
    target.stateTextView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'stateTextView'", TextView.class);
    // The container is cast to LinearLayout because the row adds nested good rows to it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.taxLabel = Utils.findRequiredViewAsType(source, R.id.tax_label, "field 'taxLabel'", TextView.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tax_textView, "field 'taxTextView'", TextView.class);
    target.expressLabel = Utils.findRequiredViewAsType(source, R.id.express_label, "field 'expressLabel'", TextView.class);
    target.expressTextView = Utils.findRequiredViewAsType(source, R.id.express_textView, "field 'expressTextView'", TextView.class);
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.moneyLabel = Utils.findRequiredViewAsType(source, R.id.money_label, "field 'moneyLabel'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_textView, "field 'totalTextView'", TextView.class);
    // The pay button is bound as a TextView, so any TextView subclass in the layout, Button
    // included, satisfies the cast.
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_ApprovedResultListOrder target = this.target;
    // Guards against a double unbind: the stored target is cleared first, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the row's view fields are null, and calling the row's bind would fail on them.
    target.orderNumTextView = null;
    target.stateTextView = null;
    target.container = null;
    target.taxLabel = null;
    target.taxTextView = null;
    target.expressLabel = null;
    target.expressTextView = null;
    target.divider = null;
    target.totalLabel = null;
    target.moneyLabel = null;
    target.totalTextView = null;
    target.payButton = null;
  }
}
