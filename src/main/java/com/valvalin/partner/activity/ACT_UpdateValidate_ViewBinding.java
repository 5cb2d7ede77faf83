/*
 * Fills ACT_UpdateValidate's six annotated view fields by looking up each layout id under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as that root. Every lookup goes through findRequiredViewAsType, so a missing id or a view of the
 * wrong class fails at bind time, not at first use.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_UpdateValidate_ViewBinding implements Unbinder {
  private ACT_UpdateValidate target;

  @UiThread
  public ACT_UpdateValidate_ViewBinding(ACT_UpdateValidate target) {
    // The decor view holds the whole content, so every id set by setContentView can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_UpdateValidate_ViewBinding(ACT_UpdateValidate target, View source) {
    this.target = target;

    // The description string names the field in ButterKnife's error if the view is missing or is
    // not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvVerifyInfo = Utils.findRequiredViewAsType(source, R.id.tv_verify_info, "field 'tvVerifyInfo'", TextView.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
    // The commit button is bound as a plain TextView, and that matches the field type declared in
    // the activity.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.llCenterView = Utils.findRequiredViewAsType(source, R.id.ll_center_view, "field 'llCenterView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_UpdateValidate target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.titleBar = null;
    target.tvVerifyInfo = null;
    target.editPrice = null;
    target.tvTimeLimit = null;
    target.btnCommit = null;
    target.llCenterView = null;
  }
}
