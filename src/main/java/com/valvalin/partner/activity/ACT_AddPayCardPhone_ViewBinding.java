/*
 * Looks up the four annotated views of ACT_AddPayCardPhone by id and writes them into its fields.
 * unbind nulls them again.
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

public class ACT_AddPayCardPhone_ViewBinding implements Unbinder {
	private ACT_AddPayCardPhone target;

	@UiThread
	public ACT_AddPayCardPhone_ViewBinding(ACT_AddPayCardPhone target) {
		// Searches from the window's decor view, so the whole activity layout is covered;
		// setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ACT_AddPayCardPhone_ViewBinding(ACT_AddPayCardPhone target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type. The
		// quoted description names the field in that error.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
		target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.bank_name_textView, "field 'bankNameTextView'", TextView.class);
		target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_editText, "field 'phoneEditText'", EditText.class);
		target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ACT_AddPayCardPhone target = this.target;
		// A second unbind throws. The target is cleared before the fields, so this binding cannot
		// be reused.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.bankNameTextView = null;
		target.phoneEditText = null;
		target.nextButton = null;
	}
}
