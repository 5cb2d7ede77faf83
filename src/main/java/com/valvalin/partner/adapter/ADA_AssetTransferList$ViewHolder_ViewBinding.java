/*
 * Fills the store-name and asset text fields of the asset-transfer row holder from a row view. On
 * unbind it clears them, so the holder no longer refers to the row's views.
 */
package com.valvalin.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class ADA_AssetTransferList$ViewHolder_ViewBinding implements Unbinder {
  private ADA_AssetTransferList.ViewHolder target;

  @UiThread
  public ADA_AssetTransferList$ViewHolder_ViewBinding(ADA_AssetTransferList.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, fails with an error naming the quoted field.
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.store_name_textView, "field 'storeNameTextView'", TextView.class);
    target.assetTextView = Utils.findRequiredViewAsType(source, R.id.asset_textView, "field 'assetTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADA_AssetTransferList.ViewHolder target = this.target;
    // The first call clears target before the fields, so any second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeNameTextView = null;
    target.assetTextView = null;
  }
}
