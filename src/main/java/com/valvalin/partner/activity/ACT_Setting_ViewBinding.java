/*
 * Binds ACT_Setting's title bar and its three text views (cache, version and logout) from the
 * layout, and sets them to null on unbind.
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

public class ACT_Setting_ViewBinding implements Unbinder
{
  private ACT_Setting target;

  @UiThread
  public ACT_Setting_ViewBinding(ACT_Setting target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_Setting_ViewBinding(ACT_Setting target, View source)
  {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Each of the three rows is bound as a TextView, so the layout may use a TextView or any
    // subclass of it for these ids.
    target.clearCacheTextView = Utils.findRequiredViewAsType(source, R.id.clear_cache_textView, "field 'clearCacheTextView'", TextView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version_textView, "field 'versionTextView'", TextView.class);
    target.logoutButton = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ACT_Setting target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, and any listener that reads them would
    // see null.
    target.titleBar = null;
    target.clearCacheTextView = null;
    target.versionTextView = null;
    target.logoutButton = null;
  }
}
