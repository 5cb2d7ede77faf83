/*
 * Butter Knife binding for FRA_UserCenter: the constructor finds R.id.listView under the given
 * root and stores it as an XListView in the fragment's listView field, and unbind sets that field
 * back to null.
 */
package com.valvalin.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.xlistview.XListView;

/**
 * Binds FRA_UserCenter's view fields from its root view and clears them again on unbind.
 */
public class FRA_UserCenter_ViewBinding implements Unbinder {
  private FRA_UserCenter target;

  @UiThread
  public FRA_UserCenter_ViewBinding(FRA_UserCenter target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not an XListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FRA_UserCenter target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
