/*
 * Connects the add-pay-card activity's layout views to the activity's fields and clears them
 * again. Each id is looked up in a source view, cast to the field's declared type and assigned;
 * unbind then nulls every field. Unbinding is allowed only once.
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
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_AddPayCard_ViewBinding implements Unbinder {
  private ACT_AddPayCard target;

  @UiThread
  public ACT_AddPayCard_ViewBinding(ACT_AddPayCard target) {
    // Without an explicit source view, the lookup starts from the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_AddPayCard_ViewBinding(ACT_AddPayCard target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails here instead of leaving the field null;
    // the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.supportBankButton = Utils.findRequiredViewAsType(source, R.id.support_bank_button, "field 'supportBankButton'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'nameTextView'", TextView.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.account_editText, "field 'accountEditText'", EditText.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", ImageView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_AddPayCard target = this.target;
    // Clearing target first turns a second unbind call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.supportBankButton = null;
    target.nameTextView = null;
    target.accountEditText = null;
    target.deleteButton = null;
    target.nextButton = null;
  }
}
