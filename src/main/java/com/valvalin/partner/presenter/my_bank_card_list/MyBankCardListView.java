/*
 * View contract for the bank card list screen; through the interfaces it extends, the same view
 * also serves the unbind flow and the preloading cover.
 */
package com.valvalin.partner.presenter.my_bank_card_list;

import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.MyBankCardListNetRespondBean;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.unbind_pay_card.UnbindPayCardView;

public interface MyBankCardListView extends XXPreLoadingView,UnbindPayCardView{

    void displayTradeCard(MyBankCardListNetRespondBean bankCardListNetRespondBean);

    void displayNormalPayCardList(MyBankCardListNetRespondBean bankCardListNetRespondBean);

    void displayDeletePayCardList(MyBankCardListNetRespondBean deletePayCardListNetRespondBean);

}
