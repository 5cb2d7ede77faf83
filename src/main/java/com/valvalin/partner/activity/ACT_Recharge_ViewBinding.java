/*
 * Fills nine view fields of ACT_Recharge from a layout and clears them again on unbind. The fields
 * are the title bar, bank icon, bank name and limit texts, the select button, the amount input,
 * the poundage text, the recharge button and a preloading view. Each lookup fails if the id is
 * missing or the view has another type. The one-argument constructor searches the window's decor
 * view; the other searches a given root.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_Recharge_ViewBinding implements Unbinder {
  private ACT_Recharge target;

  @UiThread
  public ACT_Recharge_ViewBinding(ACT_Recharge target) {
    // Uses the decor view as the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_Recharge_ViewBinding(ACT_Recharge target, View source) {
    this.target = target;

    // Assigns straight to the target's fields, so those fields must not be private.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.bank_name_textView, "field 'bankNameTextView'", TextView.class);
    target.bankLimitTextView = Utils.findRequiredViewAsType(source, R.id.bank_limit_textView, "field 'bankLimitTextView'", TextView.class);
    target.rechargeSelectButton = Utils.findRequiredViewAsType(source, R.id.recharge_select_button, "field 'rechargeSelectButton'", TextView.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amount_editText, "field 'amountEditText'", EditText.class);
    target.poundageTextView = Utils.findRequiredViewAsType(source, R.id.poundage_textView, "field 'poundageTextView'", TextView.class);
    target.rechargeButton = Utils.findRequiredViewAsType(source, R.id.recharge_button, "field 'rechargeButton'", TextView.class);
    // The preloading view is looked up as the custom PreloadingView type rather than a plain
    // framework view.
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before nulling the fields makes a second unbind throw instead of
    // silently repeating.
    ACT_Recharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bankIcon = null;
    target.bankNameTextView = null;
    target.bankLimitTextView = null;
    target.rechargeSelectButton = null;
    target.amountEditText = null;
    target.poundageTextView = null;
    target.rechargeButton = null;
    target.preloadingView = null;
  }
}
