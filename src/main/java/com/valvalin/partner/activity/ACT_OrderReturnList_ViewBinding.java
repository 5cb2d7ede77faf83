/*
 * Connects ACT_OrderReturnList's annotated fields for the title bar, recycler view, empty view and
 * preloading view to views looked up under a root view. unbind clears those fields and drops the
 * activity reference, and a second unbind throws.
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
import com.valvalin.partner.xrecyclerview.XRecyclerView;

public class ACT_OrderReturnList_ViewBinding implements Unbinder
{
    private ACT_OrderReturnList target;

    @UiThread
    public ACT_OrderReturnList_ViewBinding(ACT_OrderReturnList target)
    {
        // The window's decor view is the root, so the ids are searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ACT_OrderReturnList_ViewBinding(ACT_OrderReturnList target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type, and the quoted field name
        // appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
        target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ACT_OrderReturnList target = this.target;
        // The check stops a repeated unbind with an exception once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.xRecyclerView = null;
        target.emptyView = null;
        target.preloadingView = null;
    }
}
