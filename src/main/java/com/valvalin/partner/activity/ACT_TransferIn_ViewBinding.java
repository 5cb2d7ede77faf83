/*
 * Binds each view field of the transfer-in activity to its view in a layout by resource id, and
 * clears those fields again on unbind. Each lookup is required, so a missing id or a view of the
 * wrong type fails at bind time. The target reference is dropped first in unbind, so a second call
 * throws.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_TransferIn_ViewBinding implements Unbinder {
  /**
   * Held from construction until the first unbind; a null value means the bindings are cleared.
   */
  private ACT_TransferIn target;

  @UiThread
  public ACT_TransferIn_ViewBinding(ACT_TransferIn target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_TransferIn_ViewBinding(ACT_TransferIn target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.transferOutStore = Utils.findRequiredViewAsType(source, R.id.transfer_out_store, "field 'transferOutStore'", TextView.class);
    target.transferInStore = Utils.findRequiredViewAsType(source, R.id.transfer_in_store, "field 'transferInStore'", TextView.class);
    target.transferOutAmountTextView = Utils.findRequiredViewAsType(source, R.id.transfer_out_amount_textView, "field 'transferOutAmountTextView'", TextView.class);
    target.transferInAmountTextView = Utils.findRequiredViewAsType(source, R.id.transfer_in_amount_textView, "field 'transferInAmountTextView'", TextView.class);
    target.moneyLabel = Utils.findRequiredViewAsType(source, R.id.money_label, "field 'moneyLabel'", TextView.class);
    // Checked against EditText, so the amount field in the layout must be editable for the
    // activity's getAmount and setAmount to work.
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amount_editText, "field 'amountEditText'", EditText.class);
    target.transferButton = Utils.findRequiredViewAsType(source, R.id.transfer_button, "field 'transferButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_TransferIn target = this.target;
    // A repeated unbind stops here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases this activity's references to the old view tree.
    target.titleBar = null;
    target.transferOutStore = null;
    target.transferInStore = null;
    target.transferOutAmountTextView = null;
    target.transferInAmountTextView = null;
    target.moneyLabel = null;
    target.amountEditText = null;
    target.transferButton = null;
  }
}
