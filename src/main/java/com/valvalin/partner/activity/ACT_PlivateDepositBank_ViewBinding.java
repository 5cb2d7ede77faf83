/*
 * Wires the four view fields of ACT_PlivateDepositBank by looking up each id under a root view and
 * storing the result on the activity; unbind later sets every one of those fields back to null.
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

public class ACT_PlivateDepositBank_ViewBinding implements Unbinder {
  private ACT_PlivateDepositBank target;

  @UiThread
  public ACT_PlivateDepositBank_ViewBinding(ACT_PlivateDepositBank target) {
    // Uses the activity window's decor view as root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_PlivateDepositBank_ViewBinding(ACT_PlivateDepositBank target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, when the id is missing or the view is of
    // another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_PlivateDepositBank target = this.target;
    // A second unbind throws IllegalStateException, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.titleBar = null;
    target.listView = null;
    target.emptyView = null;
    target.preloadingView = null;
  }
}
