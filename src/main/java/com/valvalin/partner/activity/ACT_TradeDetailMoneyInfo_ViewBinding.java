/*
 * Binds each view field of the trade detail money-info activity to its view in a layout by
 * resource id, and clears those fields again on unbind. The one-argument constructor searches
 * under the activity window's decor view, and the two-argument one searches under any given root.
 * Every lookup is required, so a missing id or a view of the wrong type fails while binding
 * instead of leaving a null field. The target reference is dropped at the start of unbind, so each
 * binding can be unbound only once.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_TradeDetailMoneyInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value marks the binding as already
   * cleared.
   */
  private ACT_TradeDetailMoneyInfo target;

  @UiThread
  public ACT_TradeDetailMoneyInfo_ViewBinding(ACT_TradeDetailMoneyInfo target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_TradeDetailMoneyInfo_ViewBinding(ACT_TradeDetailMoneyInfo target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.amountTypeTextView = Utils.findRequiredViewAsType(source, R.id.amount_type_textView, "field 'amountTypeTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_textView, "field 'amountTextView'", TextView.class);
    target.amountLable = Utils.findRequiredViewAsType(source, R.id.amount_lable, "field 'amountLable'", TextView.class);
    target.tradeTypeTextView = Utils.findRequiredViewAsType(source, R.id.trade_type_textView, "field 'tradeTypeTextView'", TextView.class);
    target.infoTypeTextView = Utils.findRequiredViewAsType(source, R.id.info_type_textView, "field 'infoTypeTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_textView, "field 'infoTextView'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", RelativeLayout.class);
    // The divider fields are bound as plain View with no type cast, unlike the typed lookups
    // around them.
    target.infoDivider = Utils.findRequiredView(source, R.id.info_divider, "field 'infoDivider'");
    target.stateTextView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'stateTextView'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", RelativeLayout.class);
    target.stateDivider = Utils.findRequiredView(source, R.id.state_divider, "field 'stateDivider'");
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.account_textView, "field 'accountTextView'", TextView.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayout'", RelativeLayout.class);
    target.accountDivider = Utils.findRequiredView(source, R.id.account_divider, "field 'accountDivider'");
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.order_textView, "field 'orderTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_TradeDetailMoneyInfo target = this.target;
    // A second unbind finds the target already null and throws here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases this activity's references to the old view tree.
    target.titleBar = null;
    target.amountTypeTextView = null;
    target.amountTextView = null;
    target.amountLable = null;
    target.tradeTypeTextView = null;
    target.infoTypeTextView = null;
    target.infoTextView = null;
    target.infoLayout = null;
    target.infoDivider = null;
    target.stateTextView = null;
    target.stateLayout = null;
    target.stateDivider = null;
    target.accountTextView = null;
    target.accountLayout = null;
    target.accountDivider = null;
    target.timeTextView = null;
    target.orderTextView = null;
    target.container = null;
    target.preloadingView = null;
  }
}
