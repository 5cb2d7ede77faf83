/*
 * Binds the six views of a CELL_WaitApproveListOrder, including its checkbox and goods container,
 * into the cell's fields, and clears them on unbind().
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class CELL_WaitApproveListOrder_ViewBinding implements Unbinder {
  private CELL_WaitApproveListOrder target;

  @UiThread
  public CELL_WaitApproveListOrder_ViewBinding(CELL_WaitApproveListOrder target) {
    // Uses the cell as its own search root, so the cell's layout must be inflated first. The
    // cell's constructor inflates it before calling ButterKnife.bind(this).
    this(target, target);
  }

  @UiThread
  public CELL_WaitApproveListOrder_ViewBinding(CELL_WaitApproveListOrder target, View source) {
    this.target = target;

    target.orderNumTextView = Utils.findRequiredViewAsType(source, R.id.order_num_textView, "field 'orderNumTextView'", TextView.class);
    // A missing id, or a view with this id that is not a CheckBox, makes this throw an
    // IllegalStateException.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tax_textView, "field 'taxTextView'", TextView.class);
    target.expressTextView = Utils.findRequiredViewAsType(source, R.id.express_textView, "field 'expressTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_textView, "field 'totalTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_WaitApproveListOrder target = this.target;
    // Thrown when unbind() runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumTextView = null;
    target.checkbox = null;
    target.container = null;
    target.taxTextView = null;
    target.expressTextView = null;
    target.totalTextView = null;
  }
}
