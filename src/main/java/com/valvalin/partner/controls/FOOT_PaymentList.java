/*
 * Provides a footer for a payment list whose two rows open further screens. ButterKnife.bind fills
 * the two layout fields after inflation. The recharge row starts ACT_RechargeRemit and leaves the
 * dialog open. The add-card row first dismisses the given dialog, when one is passed, and then
 * starts ACT_AddPayCard.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_AddPayCard;
import com.valvalin.partner.activity.ACT_RechargeRemit;

public class FOOT_PaymentList extends RelativeLayout {

    /**
     * This field is package-private so that FOOT_PaymentList_ViewBinding can assign it.
     */
    @BindView(R.id.recharge_bank_layout)
    RelativeLayout rechargeBankLayout;
    @BindView(R.id.add_card_layout)
    RelativeLayout addCardLayout;

    public FOOT_PaymentList(Context context, final DIALOG_PaymentList dialog) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.footerview_payment_list, this);
        // This must come after the inflate call, because the bound rows are looked up among this
        // view's children.
        ButterKnife.bind(this);
        rechargeBankLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 充值汇款
                getContext().startActivity(ACT_RechargeRemit.newActivityIntent(getContext()));
            }
        });
        addCardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null dialog is allowed; the add-card screen still starts.
                if(dialog != null)
                    dialog.dismiss();
                // 添加银行卡
                getContext().startActivity(ACT_AddPayCard.newActivityIntent(getContext()));
            }
        });
    }
}
