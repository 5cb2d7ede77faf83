/*
 * Fills the rank, name and container fields of the goods-ranking row holder from a row view.
 * Unbind clears them and may run only once per binding.
 */
package com.valvalin.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;

public class ADA_GoodRankingList$ViewHolder_ViewBinding implements Unbinder {
  private ADA_GoodRankingList.ViewHolder target;

  @UiThread
  public ADA_GoodRankingList$ViewHolder_ViewBinding(ADA_GoodRankingList.ViewHolder target,
      View source) {
    this.target = target;

    target.rankNumTextView = Utils.findRequiredViewAsType(source, R.id.rank_num_textView, "field 'rankNumTextView'", TextView.class);
    target.goodNameTextView = Utils.findRequiredViewAsType(source, R.id.good_name_textView, "field 'goodNameTextView'", TextView.class);
    // The container is looked up as a LinearLayout because the adapter changes its background per
    // row.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADA_GoodRankingList.ViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankNumTextView = null;
    target.goodNameTextView = null;
    target.container = null;
  }
}
