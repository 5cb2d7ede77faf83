/*
 * Binds ACT_Service's title bar and phone-number text view from the layout, and sets both fields
 * to null on unbind.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_Service_ViewBinding implements Unbinder
{
  private ACT_Service target;

  @UiThread
  public ACT_Service_ViewBinding(ACT_Service target)
  {
    // The default root is the window's decor view, which contains the activity's content views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_Service_ViewBinding(ACT_Service target, View source)
  {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ACT_Service target = this.target;
    // Guards against a second unbind, which would otherwise run with no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.phoneNumber = null;
  }
}
