/*
 * Connects the fourteen views of CELL_TradeDetailGoodsIncomeReturn to their ids in the inflated
 * layout and releases them on unbind. Construction looks up each view by id and class and stores
 * it in the cell's package-visible field. unbind nulls the same fields and the stored target. The
 * constructors are marked for the UI thread, and unbind may be called only once.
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

/**
 * 商品收入和退账 列表
 */

public class CELL_TradeDetailGoodsIncomeReturn_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CELL_TradeDetailGoodsIncomeReturn target;

  @UiThread
  public CELL_TradeDetailGoodsIncomeReturn_ViewBinding(CELL_TradeDetailGoodsIncomeReturn target) {
    // The one-argument form searches the cell itself for the ids.
    this(target, target);
  }

  @UiThread
  public CELL_TradeDetailGoodsIncomeReturn_ViewBinding(CELL_TradeDetailGoodsIncomeReturn target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another class. The layout must
    // therefore contain all fourteen ids with these view classes, including the rows that bind
    // later hides.
    target.saleTypeTextView = Utils.findRequiredViewAsType(source, R.id.sale_type_textView, "field 'saleTypeTextView'", TextView.class);
    // container must be a LinearLayout, since the cell adds one goods row per item to it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.orderTotalLabel = Utils.findRequiredViewAsType(source, R.id.order_total_label, "field 'orderTotalLabel'", TextView.class);
    target.orderTotalTextView = Utils.findRequiredViewAsType(source, R.id.order_total_textView, "field 'orderTotalTextView'", TextView.class);
    target.orderDiscountTextView = Utils.findRequiredViewAsType(source, R.id.order_discount_textView, "field 'orderDiscountTextView'", TextView.class);
    target.bargainDiscountTextView = Utils.findRequiredViewAsType(source, R.id.bargain_discount_textView, "field 'bargainDiscountTextView'", TextView.class);
    target.memberDiscountTextView = Utils.findRequiredViewAsType(source, R.id.member_discount_textView, "field 'memberDiscountTextView'", TextView.class);
    target.orderDiscountLayout = Utils.findRequiredViewAsType(source, R.id.order_discount_layout, "field 'orderDiscountLayout'", RelativeLayout.class);
    target.bargainDiscountLayout = Utils.findRequiredViewAsType(source, R.id.bargain_discount_layout, "field 'bargainDiscountLayout'", RelativeLayout.class);
    target.memberDiscountLayout = Utils.findRequiredViewAsType(source, R.id.member_discount_layout, "field 'memberDiscountLayout'", RelativeLayout.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tax_textView, "field 'taxTextView'", TextView.class);
    target.taxLayout = Utils.findRequiredViewAsType(source, R.id.tax_layout, "field 'taxLayout'", RelativeLayout.class);
    target.expressTextView = Utils.findRequiredViewAsType(source, R.id.express_textView, "field 'expressTextView'", TextView.class);
    target.expressLayout = Utils.findRequiredViewAsType(source, R.id.express_layout, "field 'expressLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_TradeDetailGoodsIncomeReturn target = this.target;
    // Reading and clearing target before nulling the fields makes a second unbind fail fast
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the cell's fields are null, so calling its bind again would throw
    // NullPointerException.
    target.saleTypeTextView = null;
    target.container = null;
    target.orderTotalLabel = null;
    target.orderTotalTextView = null;
    target.orderDiscountTextView = null;
    target.bargainDiscountTextView = null;
    target.memberDiscountTextView = null;
    target.orderDiscountLayout = null;
    target.bargainDiscountLayout = null;
    target.memberDiscountLayout = null;
    target.taxTextView = null;
    target.taxLayout = null;
    target.expressTextView = null;
    target.expressLayout = null;
  }
}
