/*
 * Looks up the twelve views that ACT_AssetTransferList uses by resource ID and writes them into
 * that activity's fields, then sets those fields back to null on unbind. Construct it only after
 * the activity's layout has been set, because every lookup requires its view to exist. Unbind may
 * run once per binding.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.xlistview.XListView;

public class ACT_AssetTransferList_ViewBinding implements Unbinder {
  private ACT_AssetTransferList target;

  @UiThread
  public ACT_AssetTransferList_ViewBinding(ACT_AssetTransferList target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_AssetTransferList_ViewBinding(ACT_AssetTransferList target, View source) {
    this.target = target;

    // Each required lookup throws an exception when the ID is absent from the layout or the view
    // has another type. The quoted string only names the field in that exception's message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", Space.class);
    target.inTextView = Utils.findRequiredViewAsType(source, R.id.in_textView, "field 'inTextView'", TextView.class);
    // inSlide, outSlide and divider are fetched as plain View, so no type check is made for them.
    target.inSlide = Utils.findRequiredView(source, R.id.in_slide, "field 'inSlide'");
    target.inItem = Utils.findRequiredViewAsType(source, R.id.in_item, "field 'inItem'", RelativeLayout.class);
    target.outTextView = Utils.findRequiredViewAsType(source, R.id.out_textView, "field 'outTextView'", TextView.class);
    target.outSlide = Utils.findRequiredView(source, R.id.out_slide, "field 'outSlide'");
    target.outItem = Utils.findRequiredViewAsType(source, R.id.out_item, "field 'outItem'", RelativeLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.currentStoreTextView = Utils.findRequiredViewAsType(source, R.id.current_store_textView, "field 'currentStoreTextView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_AssetTransferList target = this.target;
    // A second unbind throws instead of succeeding silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references into the view tree.
    target.titleBar = null;
    target.mark = null;
    target.inTextView = null;
    target.inSlide = null;
    target.inItem = null;
    target.outTextView = null;
    target.outSlide = null;
    target.outItem = null;
    target.divider = null;
    target.currentStoreTextView = null;
    target.listView = null;
    target.preloadingView = null;
  }
}
