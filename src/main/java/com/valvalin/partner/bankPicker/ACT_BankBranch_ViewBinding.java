/*
 * Connects the seven view fields of ACT_BankBranch to the views in its layout, and clears them
 * again. The one-argument constructor searches the activity's window, the two-argument one
 * searches a given view. unbind nulls the same fields and can run only once for each binding
 * object.
 */
package com.valvalin.partner.bankPicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_BankBranch_ViewBinding implements Unbinder {
  private ACT_BankBranch target;

  @UiThread
  public ACT_BankBranch_ViewBinding(ACT_BankBranch target) {
    // The decor view only holds the layout after setContentView, so the activity must be bound
    // after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACT_BankBranch_ViewBinding(ACT_BankBranch target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another class, and the
    // quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    target.hotTitle = Utils.findRequiredViewAsType(source, R.id.hot_title, "field 'hotTitle'", TextView.class);
    target.branchGridView = Utils.findRequiredViewAsType(source, R.id.branch_grid_view, "field 'branchGridView'", GridView.class);
    // The ListView field is bound to the view with id search_result_grid_view.
    target.searchResultListView = Utils.findRequiredViewAsType(source, R.id.search_result_grid_view, "field 'searchResultListView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACT_BankBranch target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etSearch = null;
    target.ivSearchClear = null;
    target.hotTitle = null;
    target.branchGridView = null;
    target.searchResultListView = null;
    target.emptyView = null;
  }
}
