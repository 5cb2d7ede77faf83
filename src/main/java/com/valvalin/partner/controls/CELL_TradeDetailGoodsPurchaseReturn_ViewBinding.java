/*
 * Connects a CELL_TradeDetailGoodsPurchaseReturn to the views in its layout and later releases
 * them. The constructor finds each of the fourteen views by id under a source view and stores it
 * in the cell's package-visible fields. unbind() sets the same fields back to null and drops its
 * reference to the cell. Binding happens once in the constructor, and unbind() may run only once
 * per binding object.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class CELL_TradeDetailGoodsPurchaseReturn_ViewBinding implements Unbinder {
  /**
   * The cell being bound. It becomes null after unbind(), which is how a second unbind() is
   * detected.
   */
  private CELL_TradeDetailGoodsPurchaseReturn target;

  @UiThread
  public CELL_TradeDetailGoodsPurchaseReturn_ViewBinding(CELL_TradeDetailGoodsPurchaseReturn target) {
    // Uses the cell itself as the root to search, so the cell must already contain its inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public CELL_TradeDetailGoodsPurchaseReturn_ViewBinding(CELL_TradeDetailGoodsPurchaseReturn target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the quoted field if the id
    // is absent under source or the view is not of the given class. A layout lacking any of these
    // views therefore fails here rather than later through a null field.
    target.saleTypeTextView = Utils.findRequiredViewAsType(source, R.id.sale_type_textView, "field 'saleTypeTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.orderTotalLabel = Utils.findRequiredViewAsType(source, R.id.order_total_label, "field 'orderTotalLabel'", TextView.class);
    target.orderTotalTextView = Utils.findRequiredViewAsType(source, R.id.order_total_textView, "field 'orderTotalTextView'", TextView.class);
    target.orderDiscountLayout = Utils.findRequiredViewAsType(source, R.id.order_discount_layout, "field 'orderDiscountLayout'", RelativeLayout.class);
    target.bargainDiscountLayout = Utils.findRequiredViewAsType(source, R.id.bargain_discount_layout, "field 'bargainDiscountLayout'", RelativeLayout.class);
    target.memberDiscountLayout = Utils.findRequiredViewAsType(source, R.id.member_discount_layout, "field 'memberDiscountLayout'", RelativeLayout.class);
    target.orderDiscountTextView = Utils.findRequiredViewAsType(source, R.id.order_discount_textView, "field 'orderDiscountTextView'", TextView.class);
    target.bargainDiscountTextView = Utils.findRequiredViewAsType(source, R.id.bargain_discount_textView, "field 'bargainDiscountTextView'", TextView.class);
    target.memberDiscountTextView = Utils.findRequiredViewAsType(source, R.id.member_discount_textView, "field 'memberDiscountTextView'", TextView.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tax_textView, "field 'taxTextView'", TextView.class);
    target.taxLayout = Utils.findRequiredViewAsType(source, R.id.tax_layout, "field 'taxLayout'", RelativeLayout.class);
    target.expressTextView = Utils.findRequiredViewAsType(source, R.id.express_textView, "field 'expressTextView'", TextView.class);
    target.expressLayout = Utils.findRequiredViewAsType(source, R.id.express_layout, "field 'expressLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_TradeDetailGoodsPurchaseReturn target = this.target;
    // A second call lands here, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the cell sees null, so the cell no longer holds the
    // views.
    target.saleTypeTextView = null;
    target.container = null;
    target.orderTotalLabel = null;
    target.orderTotalTextView = null;
    target.orderDiscountLayout = null;
    target.bargainDiscountLayout = null;
    target.memberDiscountLayout = null;
    target.orderDiscountTextView = null;
    target.bargainDiscountTextView = null;
    target.memberDiscountTextView = null;
    target.taxTextView = null;
    target.taxLayout = null;
    target.expressTextView = null;
    target.expressLayout = null;
  }
}
