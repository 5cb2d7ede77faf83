/*
 * Binds each view of ACT_TransferOut by id into the activity's package-private fields, and clears
 * them again in unbind. The one-argument constructor looks the views up in the window's decor
 * view, and the two-argument one looks them up in any given root. Each lookup must succeed; the
 * quoted field name is used only in the error raised when an id is missing or has the wrong type.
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

public class ACT_TransferOut_ViewBinding implements Unbinder {
    private ACT_TransferOut target;

    /**
     * Uses the activity's whole window as the search root, so the layout must already be set, as
     * it is after setContentView in onCreate.
     */
    @UiThread
    public ACT_TransferOut_ViewBinding(ACT_TransferOut target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ACT_TransferOut_ViewBinding(ACT_TransferOut target, View source) {
        this.target = target;

        // Fails at once if the id is missing or the view is not a TitleBar, so a layout change
        // shows up at bind time and not later as a null field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.transferOutStore = Utils.findRequiredViewAsType(source, R.id.transfer_out_store, "field 'transferOutStore'", TextView.class);
        target.transferInStore = Utils.findRequiredViewAsType(source, R.id.transfer_in_store, "field 'transferInStore'", TextView.class);
        target.transferOutAmountTextView = Utils.findRequiredViewAsType(source, R.id.transfer_out_amount_textView, "field 'transferOutAmountTextView'", TextView.class);
        target.transferInAmountTextView = Utils.findRequiredViewAsType(source, R.id.transfer_in_amount_textView, "field 'transferInAmountTextView'", TextView.class);
        target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amount_editText, "field 'amountEditText'", EditText.class);
        target.transferButton = Utils.findRequiredViewAsType(source, R.id.transfer_button, "field 'transferButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ACT_TransferOut target = this.target;
        // A second unbind throws because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.transferOutStore = null;
        target.transferInStore = null;
        target.transferOutAmountTextView = null;
        target.transferInAmountTextView = null;
        target.amountEditText = null;
        target.transferButton = null;
    }
}
