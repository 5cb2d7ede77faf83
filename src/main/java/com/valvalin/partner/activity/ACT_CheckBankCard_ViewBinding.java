/*
 * Binds the five view fields of ACT_CheckBankCard to views looked up by id and clears them again
 * on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when the view is
 * missing or of another type. The quoted field name in each call identifies the field in that
 * failure.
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

public class ACT_CheckBankCard_ViewBinding implements Unbinder {
  private ACT_CheckBankCard target;

  @UiThread
  public ACT_CheckBankCard_ViewBinding(ACT_CheckBankCard target) {
    // Looks views up in the window's decor view, so it only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_CheckBankCard_ViewBinding(ACT_CheckBankCard target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.get_code_button, "field 'btnGetCode'", TextView.class);
  }

  /**
   * Nulls the five fields once. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ACT_CheckBankCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvDetails = null;
    target.editPrice = null;
    target.btnCommit = null;
    target.btnGetCode = null;
  }
}
