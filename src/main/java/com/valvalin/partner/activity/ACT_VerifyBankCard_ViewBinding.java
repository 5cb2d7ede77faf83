/*
 * Fills ACT_VerifyBankCard's seven annotated view fields, the edit-link TextView among them, by
 * looking up each layout id under a root view, and sets them back to null in unbind. The
 * one-argument constructor uses the window's decor view as that root. Each lookup uses
 * findRequiredViewAsType, so a missing id or a view of the wrong class fails at bind time with the
 * quoted field name. unbind works once; a second call throws.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_VerifyBankCard_ViewBinding implements Unbinder {
  private ACT_VerifyBankCard target;

  @UiThread
  public ACT_VerifyBankCard_ViewBinding(ACT_VerifyBankCard target) {
    // The decor view contains everything from setContentView, so every bound id is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_VerifyBankCard_ViewBinding(ACT_VerifyBankCard target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvVerifyInfo = Utils.findRequiredViewAsType(source, R.id.tv_verify_info, "field 'tvVerifyInfo'", TextView.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    // The edit link is bound as a plain TextView, and the activity gives it spans and a movement
    // method after binding.
    target.btnUpdateBankInfo = Utils.findRequiredViewAsType(source, R.id.btn_update_bank_info, "field 'btnUpdateBankInfo'", TextView.class);
    target.llCenterView = Utils.findRequiredViewAsType(source, R.id.ll_center_view, "field 'llCenterView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_VerifyBankCard target = this.target;
    // Guards against a double unbind by checking the target that the first call cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are reset, so any later call trips the guard above.
    this.target = null;

    target.titleBar = null;
    target.tvVerifyInfo = null;
    target.editPrice = null;
    target.tvTimeLimit = null;
    target.btnCommit = null;
    target.btnUpdateBankInfo = null;
    target.llCenterView = null;
  }
}
