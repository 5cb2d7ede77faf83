/*
 * Binds each view field of the trade list activity to its view in a layout by resource id, and
 * nulls those fields on unbind. Each lookup is required, so a missing id or a wrong view type
 * fails while binding, and unbind throws if it is called a second time.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.xlistview.XListView;

public class ACT_TradeList_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ACT_TradeList target;

  @UiThread
  public ACT_TradeList_ViewBinding(ACT_TradeList target) {
    // Searches under the window's decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_TradeList_ViewBinding(ACT_TradeList target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.anchor = Utils.findRequiredViewAsType(source, R.id.anchor, "field 'anchor'", Space.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // Checked against XListView, so the layout must hold that custom list class under this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_TradeList target = this.target;
    // Reached on a repeated unbind, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.anchor = null;
    target.backButton = null;
    target.titleBar = null;
    target.listView = null;
    target.emptyView = null;
    target.preloadingView = null;
  }
}
