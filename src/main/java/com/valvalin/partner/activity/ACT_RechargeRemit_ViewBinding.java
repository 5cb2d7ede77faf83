/*
 * Fills the remittance screen's title bar and two bank text views from a layout and clears them
 * again. Each lookup requires a view with that id and type. unbind nulls the fields and the stored
 * target, so a second unbind throws.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_RechargeRemit_ViewBinding implements Unbinder {
  private ACT_RechargeRemit target;

  @UiThread
  public ACT_RechargeRemit_ViewBinding(ACT_RechargeRemit target) {
    // Searches the whole window, so it only works after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_RechargeRemit_ViewBinding(ACT_RechargeRemit target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvRemitBankName = Utils.findRequiredViewAsType(source, R.id.tv_remit_bank_name, "field 'tvRemitBankName'", TextView.class);
    target.tvRemitBankNo = Utils.findRequiredViewAsType(source, R.id.tv_remit_bank_no, "field 'tvRemitBankNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_RechargeRemit target = this.target;
    // Throws on a repeat call because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvRemitBankName = null;
    target.tvRemitBankNo = null;
  }
}
