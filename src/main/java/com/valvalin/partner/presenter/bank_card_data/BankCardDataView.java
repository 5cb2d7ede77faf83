/*
 * View contract for the bank card data screen: it receives the loaded response and can show
 * toasts.
 */
package com.valvalin.partner.presenter.bank_card_data;

import com.valvalin.partner.corelib.domainbean_model.BankCardData.BankCardDataNetRespondBean;
import com.valvalin.partner.presenter.XXToastView;

public interface BankCardDataView extends XXToastView {
    void getBankData(BankCardDataNetRespondBean netRespondBean);
}
