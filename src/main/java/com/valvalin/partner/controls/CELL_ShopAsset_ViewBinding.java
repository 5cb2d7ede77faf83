/*
 * Finds the eight views of a CELL_ShopAsset by id and stores them in the cell's fields: its name,
 * price and marker views, the two transfer buttons and the row layout. Unbind clears them, and
 * only once. The cell reads these fields in bind, so it must not be bound to data after unbind.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class CELL_ShopAsset_ViewBinding implements Unbinder {
  private CELL_ShopAsset target;

  @UiThread
  public CELL_ShopAsset_ViewBinding(CELL_ShopAsset target) {
    // The cell acts as its own source view, so its row layout must already be inflated.
    this(target, target);
  }

  @UiThread
  public CELL_ShopAsset_ViewBinding(CELL_ShopAsset target, View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // Both transfer buttons are bound as TextViews. The layout views with these ids must be
    // TextViews or subclasses, or the lookup throws.
    target.btnShiftTo = Utils.findRequiredViewAsType(source, R.id.btn_shift_to, "field 'btnShiftTo'", TextView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", TextView.class);
    target.ivCurrentShop = Utils.findRequiredViewAsType(source, R.id.iv_current_shop, "field 'ivCurrentShop'", ImageView.class);
    target.tvCurrentShop = Utils.findRequiredViewAsType(source, R.id.tv_current_shop, "field 'tvCurrentShop'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.tvUsablePrice = Utils.findRequiredViewAsType(source, R.id.tv_usable_price, "field 'tvUsablePrice'", TextView.class);
    // The row layout is bound as a LinearLayout, whose background the cell swaps between two
    // images.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_ShopAsset target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.tvShopName = null;
    target.btnShiftTo = null;
    target.btnOut = null;
    target.ivCurrentShop = null;
    target.tvCurrentShop = null;
    target.tvSumPrice = null;
    target.tvUsablePrice = null;
    target.llParent = null;
  }
}
