/*
 * Binds every view of ACT_UpdateBindBankCard by id into the activity's package-private fields. It
 * also routes clicks on the two picker rows to the activity's onClick, and unbind reverses both.
 * Plain views are looked up and typed in one step. The two clickable rows are found first, then
 * cast, and the raw views are also kept in this object. That is needed because unbind nulls the
 * activity's fields before it removes the click listeners.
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

public class ACT_UpdateBindBankCard_ViewBinding implements Unbinder {
    private ACT_UpdateBindBankCard target;

    /**
     * Kept here because the matching activity fields are cleared before the listeners are removed
     * in unbind.
     */
    private View llOpenBankView;
    private View llBankAddressView;

    @UiThread
    public ACT_UpdateBindBankCard_ViewBinding(ACT_UpdateBindBankCard target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ACT_UpdateBindBankCard_ViewBinding(final ACT_UpdateBindBankCard target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.editBankAccount = Utils.findRequiredViewAsType(source, R.id.edit_bank_account, "field 'editBankAccount'", EditText.class);
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        View view;
        // Found as a plain View first, because the same view is needed both as the typed field and
        // as the target for the click listener.
        view = Utils.findRequiredView(source, R.id.ll_open_bank, "field 'llOpenBank' and method 'onClick'");
        target.llOpenBank = Utils.castView(view, R.id.ll_open_bank, "field 'llOpenBank'", LinearLayout.class);
        llOpenBankView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the first one has
        // been handled. Both rows call the same onClick, which tells them apart by view id.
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.editBankPhone = Utils.findRequiredViewAsType(source, R.id.edit_bank_phone, "field 'editBankPhone'", EditText.class);
        target.llCenterView = Utils.findRequiredViewAsType(source, R.id.ll_center_view, "field 'llCenterView'", LinearLayout.class);
        target.btnCompanyCommit = Utils.findRequiredViewAsType(source, R.id.btn_company_commit, "field 'btnCompanyCommit'", TextView.class);
        // Any missing id or wrong view type here fails the whole bind at once, naming the field in
        // the error.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ACT_UpdateBindBankCard target = this.target;
        // A second unbind throws because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.llCenterView = null;
        target.btnCompanyCommit = null;
        target.tvType = null;

        // The click listeners are removed through the saved views, since the activity fields were
        // already nulled above.
        llOpenBankView.setOnClickListener(null);
        llOpenBankView = null;
        llBankAddressView.setOnClickListener(null);
        llBankAddressView = null;
    }
}
