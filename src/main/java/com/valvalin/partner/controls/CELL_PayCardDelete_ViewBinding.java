/*
 * Assigns the bank name and number text views, the colored card layout and the delete icon of a
 * CELL_PayCardDelete from their layout ids, and clears them on unbind.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class CELL_PayCardDelete_ViewBinding implements Unbinder {
  private CELL_PayCardDelete target;

  @UiThread
  public CELL_PayCardDelete_ViewBinding(CELL_PayCardDelete target) {
    // The cell is both the target and the searched view, so its layout must be inflated first.
    this(target, target);
  }

  @UiThread
  public CELL_PayCardDelete_ViewBinding(CELL_PayCardDelete target, View source) {
    this.target = target;

    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.bank_name_textView, "field 'bankNameTextView'", TextView.class);
    target.bankNumTextView = Utils.findRequiredViewAsType(source, R.id.bank_num_textView, "field 'bankNumTextView'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bankLayout'", RelativeLayout.class);
    // The delete icon must be an ImageView in the layout. A missing id or another type makes the
    // lookup throw an IllegalStateException naming the field.
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_PayCardDelete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes any second unbind throw above.
    this.target = null;

    target.bankNameTextView = null;
    target.bankNumTextView = null;
    target.bankLayout = null;
    target.deleteButton = null;
  }
}
