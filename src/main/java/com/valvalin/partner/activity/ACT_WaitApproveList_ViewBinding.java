/*
 * Connects the views of the approval list layout to the annotated fields of ACT_WaitApproveList
 * and later clears them. ButterKnife.bind(activity) builds this class, and the one-argument
 * constructor uses the activity's decor view as the search root. Each field is looked up by id and
 * checked against its declared type. unbind() nulls every bound field and drops the held activity.
 */
package com.valvalin.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.xrecyclerview.XRecyclerView;

public class ACT_WaitApproveList_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the bindings as already cleared.
   */
  private ACT_WaitApproveList target;

  @UiThread
  public ACT_WaitApproveList_ViewBinding(ACT_WaitApproveList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_WaitApproveList_ViewBinding(ACT_WaitApproveList target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name goes into the error. A layout change therefore breaks here rather than later at
    // first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.taxTotalTextView = Utils.findRequiredViewAsType(source, R.id.tax_total_textView, "field 'taxTotalTextView'", TextView.class);
    target.expressTotalTextView = Utils.findRequiredViewAsType(source, R.id.express_total_textView, "field 'expressTotalTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_textView, "field 'totalTextView'", TextView.class);
    target.moneyLabel = Utils.findRequiredViewAsType(source, R.id.money_label, "field 'moneyLabel'", TextView.class);
    target.disagreeButton = Utils.findRequiredViewAsType(source, R.id.disagree_button, "field 'disagreeButton'", TextView.class);
    target.agreeButton = Utils.findRequiredViewAsType(source, R.id.agree_button, "field 'agreeButton'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_WaitApproveList target = this.target;
    // A second unbind() throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A new @BindView field must be added to
    // both lists.
    target.titleBar = null;
    target.xRecyclerView = null;
    target.emptyView = null;
    target.taxTotalTextView = null;
    target.expressTotalTextView = null;
    target.totalTextView = null;
    target.moneyLabel = null;
    target.disagreeButton = null;
    target.agreeButton = null;
    target.bottomLayout = null;
    target.preloadingView = null;
  }
}
