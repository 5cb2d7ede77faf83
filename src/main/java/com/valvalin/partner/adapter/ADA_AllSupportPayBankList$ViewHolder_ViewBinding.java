/*
 * Fills the two view fields of the bank-list row holder from a row view and clears them again
 * later. The holder's ButterKnife.bind call reaches this class, and unbind may run only once per
 * binding.
 */
package com.valvalin.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class ADA_AllSupportPayBankList$ViewHolder_ViewBinding implements Unbinder {
  private ADA_AllSupportPayBankList.ViewHolder target;

  @UiThread
  public ADA_AllSupportPayBankList$ViewHolder_ViewBinding(ADA_AllSupportPayBankList.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the row layout lacks that id, or the view has another type, it
    // fails with an error naming the quoted field.
    target.iconBank = Utils.findRequiredViewAsType(source, R.id.icon_bank, "field 'iconBank'", ImageView.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.bank_name_textView, "field 'bankNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADA_AllSupportPayBankList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBank = null;
    target.bankNameTextView = null;
  }
}
