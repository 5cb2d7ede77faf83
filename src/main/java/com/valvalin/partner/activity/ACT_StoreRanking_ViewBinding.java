/*
 * Binds the three views of ACT_StoreRanking by id into its fields and clears them again in unbind.
 * Each lookup requires the view to exist with the expected type, and unbind works only once.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.xlistview.XListView;

public class ACT_StoreRanking_ViewBinding implements Unbinder {
  private ACT_StoreRanking target;

  @UiThread
  public ACT_StoreRanking_ViewBinding(ACT_StoreRanking target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_StoreRanking_ViewBinding(ACT_StoreRanking target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_StoreRanking target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of running again.
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.preloadingView = null;
  }
}
