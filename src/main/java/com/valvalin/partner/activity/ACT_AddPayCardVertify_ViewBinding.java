/*
 * Looks up the six annotated views of ACT_AddPayCardVertify by id and stores them in its fields.
 * unbind clears them. That includes vertifyLabel, which the activity binds but whose code never
 * reads it.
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

public class ACT_AddPayCardVertify_ViewBinding implements Unbinder {
	private ACT_AddPayCardVertify target;

	@UiThread
	public ACT_AddPayCardVertify_ViewBinding(ACT_AddPayCardVertify target) {
		// Uses the window's decor view as the search root, which is only populated after
		// setContentView. That is why ButterKnife.bind follows it in onCreate.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ACT_AddPayCardVertify_ViewBinding(ACT_AddPayCardVertify target, View source) {
		this.target = target;

		// Each lookup fails fast with an error naming the field when the layout lacks the id or
		// holds a different view type. A layout change therefore breaks at bind time, not at first
		// use.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
		target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_textView, "field 'phoneTextView'", TextView.class);
		target.vertifyLabel = Utils.findRequiredViewAsType(source, R.id.vertify_label, "field 'vertifyLabel'", TextView.class);
		target.getVerificationCodeButton = Utils.findRequiredViewAsType(source, R.id.get_verification_code_button, "field 'getVerificationCodeButton'", TextView.class);
		target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verification_code_editText, "field 'verificationCodeEditText'", EditText.class);
		target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ACT_AddPayCardVertify target = this.target;
		// Unbinding twice throws. The target reference is dropped first, so later calls cannot
		// touch the activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields lets the views be collected even if the activity object is still
		// referenced.
		target.titleBar = null;
		target.phoneTextView = null;
		target.vertifyLabel = null;
		target.getVerificationCodeButton = null;
		target.verificationCodeEditText = null;
		target.confirmButton = null;
	}
}
