/*
 * Connects the approved-result list activity's layout views to its fields and clears them later.
 * The constructor looks up each id in a source view and casts it to the field's type; that
 * includes the recycler view, so the layout must really contain an XRecyclerView there. unbind
 * nulls the fields and is allowed only once.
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

public class ACT_ApprovedResultList_ViewBinding implements Unbinder {
  private ACT_ApprovedResultList target;

  @UiThread
  public ACT_ApprovedResultList_ViewBinding(ACT_ApprovedResultList target) {
    // Lookups start from the decor view by default, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_ApprovedResultList_ViewBinding(ACT_ApprovedResultList target, View source) {
    this.target = target;

    // A missing or mistyped view fails here, with the quoted field name in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_ApprovedResultList target = this.target;
    // Because target is nulled just after this check, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.xRecyclerView = null;
    target.emptyView = null;
    target.preloadingView = null;
  }
}
