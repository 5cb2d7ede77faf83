/*
 * Wires the three text views of CELL_TradeDetailGood to their layout ids and clears them again on
 * unbind.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

/**
 * 订单明细里面每一个商品的信息
 */

public class CELL_TradeDetailGood_ViewBinding implements Unbinder {
  private CELL_TradeDetailGood target;

  @UiThread
  public CELL_TradeDetailGood_ViewBinding(CELL_TradeDetailGood target) {
    // With one argument, the cell itself is the view searched for the ids.
    this(target, target);
  }

  @UiThread
  public CELL_TradeDetailGood_ViewBinding(CELL_TradeDetailGood target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or is not a TextView, so a
    // mismatched layout fails when the binding is constructed.
    target.goodNameTextView = Utils.findRequiredViewAsType(source, R.id.good_name_textView, "field 'goodNameTextView'", TextView.class);
    target.priceAmountTextView = Utils.findRequiredViewAsType(source, R.id.price_amount_textView, "field 'priceAmountTextView'", TextView.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.total_price_textView, "field 'totalPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_TradeDetailGood target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodNameTextView = null;
    target.priceAmountTextView = null;
    target.totalPriceTextView = null;
  }
}
