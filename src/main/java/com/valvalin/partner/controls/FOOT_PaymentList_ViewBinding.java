/*
 * Binds and unbinds FOOT_PaymentList's two layout fields for ButterKnife. The constructor looks
 * each view up by id in source and assigns it to the target. unbind() clears the fields once and
 * throws on any later call.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class FOOT_PaymentList_ViewBinding implements Unbinder {
    private FOOT_PaymentList target;

    @UiThread
    public FOOT_PaymentList_ViewBinding(FOOT_PaymentList target) {
        // The target view serves as its own source, so the ids are searched among its inflated
        // children.
        this(target, target);
    }

    @UiThread
    public FOOT_PaymentList_ViewBinding(FOOT_PaymentList target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view is not a RelativeLayout.
        target.rechargeBankLayout = Utils.findRequiredViewAsType(source, R.id.recharge_bank_layout, "field 'rechargeBankLayout'", RelativeLayout.class);
        target.addCardLayout = Utils.findRequiredViewAsType(source, R.id.add_card_layout, "field 'addCardLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FOOT_PaymentList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes every later unbind() hit the exception above.
        this.target = null;

        target.rechargeBankLayout = null;
        target.addCardLayout = null;
    }
}
