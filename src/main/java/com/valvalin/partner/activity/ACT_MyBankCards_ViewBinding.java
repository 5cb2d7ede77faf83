/*
 * Connects ACT_MyBankCards' annotated view fields to the views in its layout. The constructor
 * looks each id up under a root view and assigns the result to the matching field, so the activity
 * can use those fields only after this has run. unbind sets every field back to null, and it can
 * be called only once per binding.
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

public class ACT_MyBankCards_ViewBinding implements Unbinder
{
    private ACT_MyBankCards target;

    @UiThread
    public ACT_MyBankCards_ViewBinding(ACT_MyBankCards target)
    {
        // The window's decor view serves as the root, so every id is searched in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ACT_MyBankCards_ViewBinding(ACT_MyBankCards target, View source)
    {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has another type;
        // the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tradeCardLabel = Utils.findRequiredViewAsType(source, R.id.trade_card_label, "field 'tradeCardLabel'", TextView.class);
        target.tradeCardChangeButton = Utils.findRequiredViewAsType(source, R.id.trade_card_change_button, "field 'tradeCardChangeButton'", TextView.class);
        target.tradeCardContainer = Utils.findRequiredViewAsType(source, R.id.trade_card_container, "field 'tradeCardContainer'", LinearLayout.class);
        target.payCardLabel = Utils.findRequiredViewAsType(source, R.id.pay_card_label, "field 'payCardLabel'", TextView.class);
        target.payCardEditButton = Utils.findRequiredViewAsType(source, R.id.pay_card_edit_button, "field 'payCardEditButton'", TextView.class);
        target.payCardListContainer = Utils.findRequiredViewAsType(source, R.id.pay_card_list_container, "field 'payCardListContainer'", LinearLayout.class);
        target.payCardDeleteContainer = Utils.findRequiredViewAsType(source, R.id.pay_card_delete_container, "field 'payCardDeleteContainer'", LinearLayout.class);
        target.payCardLayout = Utils.findRequiredViewAsType(source, R.id.pay_card_layout, "field 'payCardLayout'", RelativeLayout.class);
        // The divider is stored as a plain View, so only its presence is checked, not its type.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.addCardLayout = Utils.findRequiredViewAsType(source, R.id.add_card_layout, "field 'addCardLayout'", RelativeLayout.class);
        target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ACT_MyBankCards target = this.target;
        // A second unbind throws instead of doing nothing, because the target was cleared by the
        // first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // holds the activity.
        this.target = null;

        target.titleBar = null;
        target.tradeCardLabel = null;
        target.tradeCardChangeButton = null;
        target.tradeCardContainer = null;
        target.payCardLabel = null;
        target.payCardEditButton = null;
        target.payCardListContainer = null;
        target.payCardDeleteContainer = null;
        target.payCardLayout = null;
        target.divider = null;
        target.addCardLayout = null;
        target.preloadingView = null;
    }
}
