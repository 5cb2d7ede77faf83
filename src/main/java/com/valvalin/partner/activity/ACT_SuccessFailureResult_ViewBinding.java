/*
 * Binds the five views of ACT_SuccessFailureResult by id into its fields and nulls them in unbind.
 * The constructors only look views up and set no texts or listeners, which onCreate does after
 * binding. Each lookup requires the view to exist with the given type, and the description string
 * names the field for the failure message when it does not.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_SuccessFailureResult_ViewBinding implements Unbinder {
  private ACT_SuccessFailureResult target;

  @UiThread
  public ACT_SuccessFailureResult_ViewBinding(ACT_SuccessFailureResult target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_SuccessFailureResult_ViewBinding(ACT_SuccessFailureResult target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.resultImageView = Utils.findRequiredViewAsType(source, R.id.result_imageView, "field 'resultImageView'", ImageView.class);
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.result_textView, "field 'resultTextView'", TextView.class);
    // confirm_button is bound as a plain TextView, which matches the field's declared type.
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_textView, "field 'infoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_SuccessFailureResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check and throws
    // rather than running again.
    this.target = null;

    target.titleBar = null;
    target.resultImageView = null;
    target.resultTextView = null;
    target.confirmButton = null;
    target.infoTextView = null;
  }
}
