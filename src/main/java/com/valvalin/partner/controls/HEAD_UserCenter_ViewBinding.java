/*
 * Fills the sixteen view fields of a HEAD_UserCenter from a source view and empties them on
 * unbind. Each lookup finds a view by resource id and casts it to the field's type. The quoted
 * field name only describes a missing or mistyped view in the resulting error.
 */
package com.valvalin.partner.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.CircleImageView;

public class HEAD_UserCenter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private HEAD_UserCenter target;

  @UiThread
  public HEAD_UserCenter_ViewBinding(HEAD_UserCenter target) {
    // HEAD_UserCenter is a RelativeLayout, so it can serve as its own search root for every id.
    this(target, target);
  }

  @UiThread
  public HEAD_UserCenter_ViewBinding(HEAD_UserCenter target, View source) {
    this.target = target;

    // Each id must be present under source with the stated view type, otherwise construction stops
    // with an exception.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.store_name_textView, "field 'storeNameTextView'", TextView.class);
    target.userPhoneNumber = Utils.findRequiredViewAsType(source, R.id.user_phone_number, "field 'userPhoneNumber'", TextView.class);
    target.assetImageView = Utils.findRequiredViewAsType(source, R.id.asset_imageView, "field 'assetImageView'", ImageView.class);
    target.totalAssetTextView = Utils.findRequiredViewAsType(source, R.id.total_asset_textView, "field 'totalAssetTextView'", TextView.class);
    target.withdrawAmountTextView = Utils.findRequiredViewAsType(source, R.id.withdraw_amount_textView, "field 'withdrawAmountTextView'", TextView.class);
    target.freezeTextView = Utils.findRequiredViewAsType(source, R.id.freeze_textView, "field 'freezeTextView'", TextView.class);
    target.rechargeButton = Utils.findRequiredViewAsType(source, R.id.recharge_button, "field 'rechargeButton'", TextView.class);
    target.withdrawButton = Utils.findRequiredViewAsType(source, R.id.withdraw_button, "field 'withdrawButton'", TextView.class);
    target.tradeButton = Utils.findRequiredViewAsType(source, R.id.trade_button, "field 'tradeButton'", TextView.class);
    target.transferButton = Utils.findRequiredViewAsType(source, R.id.transfer_button, "field 'transferButton'", TextView.class);
    target.assetButton = Utils.findRequiredViewAsType(source, R.id.asset_button, "field 'assetButton'", TextView.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", RelativeLayout.class);
    target.aboutLayout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'aboutLayout'", RelativeLayout.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.service_layout, "field 'serviceLayout'", RelativeLayout.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HEAD_UserCenter target = this.target;
    // The target is read and cleared before its fields are nulled, so a second call throws instead
    // of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, displayUserInfo and setAssetButtonsEnabled would dereference null fields, so
    // neither should run on this target after unbind.
    target.userIcon = null;
    target.storeNameTextView = null;
    target.userPhoneNumber = null;
    target.assetImageView = null;
    target.totalAssetTextView = null;
    target.withdrawAmountTextView = null;
    target.freezeTextView = null;
    target.rechargeButton = null;
    target.withdrawButton = null;
    target.tradeButton = null;
    target.transferButton = null;
    target.assetButton = null;
    target.cardLayout = null;
    target.aboutLayout = null;
    target.serviceLayout = null;
    target.settingLayout = null;
  }
}
