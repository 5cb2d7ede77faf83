/*
 * Binds ACT_ShopAsset's title bar, recycler view, empty-state image and preloading view from the
 * layout, and sets them to null on unbind.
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

public class ACT_ShopAsset_ViewBinding implements Unbinder
{
  private ACT_ShopAsset target;

  @UiThread
  public ACT_ShopAsset_ViewBinding(ACT_ShopAsset target)
  {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_ShopAsset_ViewBinding(ACT_ShopAsset target, View source)
  {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    // The empty view is bound as an ImageView, so the layout's empty_view must be an ImageView or
    // a subclass of it.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ACT_ShopAsset target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.xRecyclerView = null;
    target.emptyView = null;
    target.preloadingView = null;
  }
}
