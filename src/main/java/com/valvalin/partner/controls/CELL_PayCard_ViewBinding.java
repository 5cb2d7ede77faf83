/*
 * Assigns the icon, the name and number text views and the root layout of a CELL_PayCard from
 * their layout ids, and nulls them when unbind is called, which may happen only once.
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

public class CELL_PayCard_ViewBinding implements Unbinder {
  private CELL_PayCard target;

  @UiThread
  public CELL_PayCard_ViewBinding(CELL_PayCard target) {
    // Uses the cell as its own source view, so the lookups only find views already inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public CELL_PayCard_ViewBinding(CELL_PayCard target, View source) {
    this.target = target;

    target.iconBank = Utils.findRequiredViewAsType(source, R.id.icon_bank, "field 'iconBank'", ImageView.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.bank_name_textView, "field 'bankNameTextView'", TextView.class);
    target.bankNumTextView = Utils.findRequiredViewAsType(source, R.id.bank_num_textView, "field 'bankNumTextView'", TextView.class);
    // The root layout is bound as a RelativeLayout, which the card view paints with its rounded
    // background.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CELL_PayCard target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBank = null;
    target.bankNameTextView = null;
    target.bankNumTextView = null;
    target.rootLayout = null;
  }
}
