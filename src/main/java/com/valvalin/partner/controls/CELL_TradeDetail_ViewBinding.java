/*
 * Looks up the three text views of a CELL_TradeDetail by id and stores them in its fields.
 * unbind() clears them again and throws if called twice.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class CELL_TradeDetail_ViewBinding implements Unbinder {
  private CELL_TradeDetail target;

  @UiThread
  public CELL_TradeDetail_ViewBinding(CELL_TradeDetail target) {
    // The cell serves as its own search root.
    this(target, target);
  }

  @UiThread
  public CELL_TradeDetail_ViewBinding(CELL_TradeDetail target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing or the view is not a
    // TextView.
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.type_textView, "field 'typeTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_textView, "field 'infoTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_textView, "field 'amountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_TradeDetail target = this.target;
    // Reached on a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTextView = null;
    target.infoTextView = null;
    target.amountTextView = null;
  }
}
