/*
 * Fills the verification screen's five view fields from a layout and clears them again. The
 * one-argument constructor searches the activity's whole window. The two-argument one searches any
 * root view it is given. Each lookup requires a view with that id and type. unbind nulls the
 * fields and the stored target, so a second unbind throws.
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

public class ACT_RechargePhoneCodeVertify_ViewBinding implements Unbinder {
  private ACT_RechargePhoneCodeVertify target;

  @UiThread
  public ACT_RechargePhoneCodeVertify_ViewBinding(ACT_RechargePhoneCodeVertify target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_RechargePhoneCodeVertify_ViewBinding(ACT_RechargePhoneCodeVertify target,
      View source) {
    this.target = target;

    // The quoted field description appears in the exception thrown when the id is missing or the
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_textView, "field 'phoneTextView'", TextView.class);
    target.getVerificationCodeButton = Utils.findRequiredViewAsType(source, R.id.get_verification_code_button, "field 'getVerificationCodeButton'", TextView.class);
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verification_code_editText, "field 'verificationCodeEditText'", EditText.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_RechargePhoneCodeVertify target = this.target;
    // Reading the target into a local and clearing the field first makes any later unbind call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.phoneTextView = null;
    target.getVerificationCodeButton = null;
    target.verificationCodeEditText = null;
    target.confirmButton = null;
  }
}
