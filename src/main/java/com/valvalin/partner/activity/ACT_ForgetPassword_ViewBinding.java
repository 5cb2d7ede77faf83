/*
 * Binds the title bar and phone number views of ACT_ForgetPassword by id and clears them on
 * unbind. A missing or wrongly typed view makes the lookup fail and name the field.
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

public class ACT_ForgetPassword_ViewBinding implements Unbinder {
  private ACT_ForgetPassword target;

  @UiThread
  public ACT_ForgetPassword_ViewBinding(ACT_ForgetPassword target) {
    // Looks views up in the decor view, so it is valid only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_ForgetPassword_ViewBinding(ACT_ForgetPassword target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_ForgetPassword target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.phoneNumber = null;
  }
}
