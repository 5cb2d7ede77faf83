/*
 * Connects ACT_BindingPersonBankCard to its layout with Butter Knife. The constructor finds each
 * bound id under the source view and stores it in the activity's field. The two bank rows get
 * click listeners that forward to the activity's onClick. unbind() reverses all of this by nulling
 * the fields and detaching those listeners, and it may run only once.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_BindingPersonBankCard_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ACT_BindingPersonBankCard target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the view after nulling them.
   */
  private View llOpenBankView;
  private View llBankAddressView;

  @UiThread
  public ACT_BindingPersonBankCard_ViewBinding(ACT_BindingPersonBankCard target) {
    // With only an activity, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_BindingPersonBankCard_ViewBinding(final ACT_BindingPersonBankCard target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails with an IllegalStateException that names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.editBankAccount = Utils.findRequiredViewAsType(source, R.id.edit_bank_account, "field 'editBankAccount'", EditText.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // The row serves both as a field and as the onClick source, so it is looked up once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.ll_open_bank, "field 'llOpenBank' and method 'onClick'");
    target.llOpenBank = Utils.castView(view, R.id.ll_open_bank, "field 'llOpenBank'", LinearLayout.class);
    llOpenBankView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens the picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_address, "field 'llBankAddress' and method 'onClick'");
    target.llBankAddress = Utils.castView(view, R.id.ll_bank_address, "field 'llBankAddress'", LinearLayout.class);
    llBankAddressView = view;
    // Same forwarding as the bank row; the activity tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editBankPhone = Utils.findRequiredViewAsType(source, R.id.edit_bank_phone, "field 'editBankPhone'", EditText.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'editVerifyCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    target.llCenterView = Utils.findRequiredViewAsType(source, R.id.ll_center_view, "field 'llCenterView'", LinearLayout.class);
    target.btnCompanyCommit = Utils.findRequiredViewAsType(source, R.id.btn_company_commit, "field 'btnCompanyCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_BindingPersonBankCard target = this.target;
    // A second call throws instead of failing silently on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.tvAccountName = null;
    target.editBankAccount = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.llOpenBank = null;
    target.tvBankAddress = null;
    target.llBankAddress = null;
    target.editBankPhone = null;
    target.editVerifyCode = null;
    target.btnGetCode = null;
    target.llCenterView = null;
    target.btnCompanyCommit = null;

    // Detaching the listeners drops the rows' references back to the activity.
    llOpenBankView.setOnClickListener(null);
    llOpenBankView = null;
    llBankAddressView.setOnClickListener(null);
    llBankAddressView = null;
  }
}
