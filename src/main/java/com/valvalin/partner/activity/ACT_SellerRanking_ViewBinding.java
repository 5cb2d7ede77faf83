/*
 * Finds ACT_SellerRanking's three bound views by id, stores them in the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument form lets a caller pass any root view.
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

public class ACT_SellerRanking_ViewBinding implements Unbinder
{
  private ACT_SellerRanking target;

  @UiThread
  public ACT_SellerRanking_ViewBinding(ACT_SellerRanking target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_SellerRanking_ViewBinding(ACT_SellerRanking target, View source)
  {
    this.target = target;

    // findRequiredViewAsType fails, citing the quoted field name, when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ACT_SellerRanking target = this.target;
    // Unbinding works only once. A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.preloadingView = null;
  }
}
