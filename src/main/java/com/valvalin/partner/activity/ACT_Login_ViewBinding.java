/*
 * Binds the nine view fields of ACT_Login to the views with matching ids under a root view, and
 * unbind clears them again.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class ACT_Login_ViewBinding implements Unbinder {
    private ACT_Login target;

    @UiThread
    public ACT_Login_ViewBinding(ACT_Login target) {
        // Searches the whole window through its decor view, so setContentView must already have
        // been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ACT_Login_ViewBinding(ACT_Login target, View source) {
        this.target = target;

        // Each lookup throws, with the given description naming the field, when the id is missing
        // or the view has another type. A layout change therefore fails at bind time instead of
        // leaving a null for later.
        target.userEditText = Utils.findRequiredViewAsType(source, R.id.user_editText, "field 'userEditText'", EditText.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
        target.usernameTips = Utils.findRequiredViewAsType(source, R.id.username_tips, "field 'usernameTips'", TextView.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'passwordEditText'", EditText.class);
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", LinearLayout.class);
        target.passwordTips = Utils.findRequiredViewAsType(source, R.id.password_tips, "field 'passwordTips'", TextView.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", TextView.class);
        target.checkboxAutoLogin = Utils.findRequiredViewAsType(source, R.id.checkbox_auto_login, "field 'checkboxAutoLogin'", CheckBox.class);
        target.forgetPasswordTextView = Utils.findRequiredViewAsType(source, R.id.forget_password_textView, "field 'forgetPasswordTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ACT_Login target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.userEditText = null;
        target.phoneLayout = null;
        target.usernameTips = null;
        target.passwordEditText = null;
        target.passwordLayout = null;
        target.passwordTips = null;
        target.loginButton = null;
        target.checkboxAutoLogin = null;
        target.forgetPasswordTextView = null;
    }
}
