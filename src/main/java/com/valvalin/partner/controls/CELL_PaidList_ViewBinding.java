/*
 * Fills nine view fields of a CELL_PaidList, one linear layout and eight text views, from ids in
 * its layout, and nulls them all on unbind. Binding happens once, in the constructor. Unbind may
 * be called only once per binding object, and after it the cell must not touch these fields.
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

public class CELL_PaidList_ViewBinding implements Unbinder {
  private CELL_PaidList target;

  @UiThread
  public CELL_PaidList_ViewBinding(CELL_PaidList target) {
    // Passing the target twice makes the cell both the receiver of the fields and the view tree
    // searched.
    this(target, target);
  }

  @UiThread
  public CELL_PaidList_ViewBinding(CELL_PaidList target, View source) {
    this.target = target;

    target.orderNumTextView = Utils.findRequiredViewAsType(source, R.id.order_num_textView, "field 'orderNumTextView'", TextView.class);
    // The container is bound as a LinearLayout, so the layout's view with this id must be of that
    // type or the lookup throws.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tax_textView, "field 'taxTextView'", TextView.class);
    target.taxConfirmTextView = Utils.findRequiredViewAsType(source, R.id.tax_confirm_textView, "field 'taxConfirmTextView'", TextView.class);
    target.expressTextView = Utils.findRequiredViewAsType(source, R.id.express_textView, "field 'expressTextView'", TextView.class);
    target.expressConfirmTextView = Utils.findRequiredViewAsType(source, R.id.express_confirm_textView, "field 'expressConfirmTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_textView, "field 'totalTextView'", TextView.class);
    target.totalConfirmTextView = Utils.findRequiredViewAsType(source, R.id.total_confirm_textView, "field 'totalConfirmTextView'", TextView.class);
    // The return button is bound as a TextView, so any view that is a TextView or a subclass of it
    // passes the type check.
    target.returnButton = Utils.findRequiredViewAsType(source, R.id.return_button, "field 'returnButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_PaidList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a repeated unbind hits the exception
    // above instead of clearing twice.
    this.target = null;

    target.orderNumTextView = null;
    target.container = null;
    target.taxTextView = null;
    target.taxConfirmTextView = null;
    target.expressTextView = null;
    target.expressConfirmTextView = null;
    target.totalTextView = null;
    target.totalConfirmTextView = null;
    target.returnButton = null;
  }
}
