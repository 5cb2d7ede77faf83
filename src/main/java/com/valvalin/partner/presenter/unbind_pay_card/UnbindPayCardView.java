/*
 * View contract for unbinding: toast and progress dialog abilities, plus a callback that gets the
 * server response and the card the request was for.
 */
package com.valvalin.partner.presenter.unbind_pay_card;

import com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard.BindAndUnbindPayCardNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.BankCard;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface UnbindPayCardView extends XXToastView, XXProgressDialog {
    void onUnbindResult(BindAndUnbindPayCardNetRespondBean bean, BankCard bankCard);
}
