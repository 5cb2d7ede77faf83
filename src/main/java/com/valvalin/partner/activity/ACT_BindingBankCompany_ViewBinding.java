/*
 * Finds the ten annotated views of ACT_BindingBankCompany in the given root and assigns them to
 * its fields. Clicks on the bank row and the branch row are routed to the activity's
 * onViewClicked. Those two rows are also kept in view2131558613 and view2131558615 so that unbind
 * can remove their listeners. Unbind clears every field and may run only once.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_BindingBankCompany_ViewBinding implements Unbinder {
  private ACT_BindingBankCompany target;

  private View view2131558613;

  private View view2131558615;

  @UiThread
  public ACT_BindingBankCompany_ViewBinding(ACT_BindingBankCompany target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_BindingBankCompany_ViewBinding(final ACT_BindingBankCompany target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.editSettlementAccount = Utils.findRequiredViewAsType(source, R.id.edit_settlement_account, "field 'editSettlementAccount'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // The row is fetched as a plain View first, so the same object can be cast for the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_open_bank, "field 'llOpenBank' and method 'onViewClicked'");
    target.llOpenBank = Utils.castView(view, R.id.ll_open_bank, "field 'llOpenBank'", LinearLayout.class);
    view2131558613 = view;
    // DebouncingOnClickListener briefly drops any click that follows an accepted one, so a quick
    // double tap cannot start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_address, "field 'llBankAddress' and method 'onViewClicked'");
    target.llBankAddress = Utils.castView(view, R.id.ll_bank_address, "field 'llBankAddress'", LinearLayout.class);
    view2131558615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edit_company_phone, "field 'editCompanyPhone'", EditText.class);
    target.llCenterView = Utils.findRequiredViewAsType(source, R.id.ll_center_view, "field 'llCenterView'", LinearLayout.class);
    target.btnCompanyCommit = Utils.findRequiredViewAsType(source, R.id.btn_company_commit, "field 'btnCompanyCommit'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_BindingBankCompany target = this.target;
    // target is set to null below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editSettlementAccount = null;
    target.tvBankName = null;
    target.llOpenBank = null;
    target.tvBankAddress = null;
    target.llBankAddress = null;
    target.editCompanyPhone = null;
    target.llCenterView = null;
    target.btnCompanyCommit = null;
    target.tvAccountName = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131558613.setOnClickListener(null);
    view2131558613 = null;
    view2131558615.setOnClickListener(null);
    view2131558615 = null;
  }
}
