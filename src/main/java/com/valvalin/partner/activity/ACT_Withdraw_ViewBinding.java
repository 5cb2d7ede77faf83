/*
 * Binds the views of the withdrawal layout to the annotated fields of ACT_Withdraw and releases
 * them in unbind(). The one-argument constructor searches from the activity's decor view. Each
 * lookup is by id and is checked against the field's declared type. unbind() nulls every bound
 * field and drops the held activity.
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

public class ACT_Withdraw_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind(), which then refuses any second call.
   */
  private ACT_Withdraw target;

  @UiThread
  public ACT_Withdraw_ViewBinding(ACT_Withdraw target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_Withdraw_ViewBinding(ACT_Withdraw target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, with the quoted field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.bank_name_textView, "field 'bankNameTextView'", TextView.class);
    target.iconBank = Utils.findRequiredViewAsType(source, R.id.icon_bank, "field 'iconBank'", ImageView.class);
    target.withdrawTotalTextView = Utils.findRequiredViewAsType(source, R.id.withdraw_total_textView, "field 'withdrawTotalTextView'", TextView.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amount_editText, "field 'amountEditText'", EditText.class);
    target.feeTextView = Utils.findRequiredViewAsType(source, R.id.fee_textView, "field 'feeTextView'", TextView.class);
    target.withdrawButton = Utils.findRequiredViewAsType(source, R.id.withdraw_button, "field 'withdrawButton'", TextView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_Withdraw target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so both lists must stay in step with the
    // @BindView fields.
    target.titleBar = null;
    target.bankNameTextView = null;
    target.iconBank = null;
    target.withdrawTotalTextView = null;
    target.amountEditText = null;
    target.feeTextView = null;
    target.withdrawButton = null;
    target.preloadingView = null;
  }
}
