/*
 * Binds the title bar, list, preloading view and empty image of ACT_GoodsRankingList by id and
 * clears them on unbind. findRequiredViewAsType fails, naming the field, when a view is missing or
 * of another type.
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
import com.valvalin.partner.xlistview.XListView;

public class ACT_GoodsRankingList_ViewBinding implements Unbinder {
  private ACT_GoodsRankingList target;

  @UiThread
  public ACT_GoodsRankingList_ViewBinding(ACT_GoodsRankingList target) {
    // Looks views up in the decor view, so it only works once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_GoodsRankingList_ViewBinding(ACT_GoodsRankingList target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the four fields once; a second unbind throws IllegalStateException.
    ACT_GoodsRankingList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.preloadingView = null;
    target.emptyView = null;
  }
}
