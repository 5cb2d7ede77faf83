/*
 * Wires the four view fields of ACT_PaidList: the constructor looks each id up under a root view
 * and stores it on the activity, and unbind clears those fields again.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.xrecyclerview.XRecyclerView;

public class ACT_PaidList_ViewBinding implements Unbinder {
  private ACT_PaidList target;

  @UiThread
  public ACT_PaidList_ViewBinding(ACT_PaidList target) {
    // The one-argument form uses the activity window's decor view as the search root, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_PaidList_ViewBinding(ACT_PaidList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or its view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_PaidList target = this.target;
    // Unbinding is allowed once: the first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.titleBar = null;
    target.xRecyclerView = null;
    target.emptyView = null;
    target.preloadingView = null;
  }
}
