/*
 * Callbacks for the bank-list presenter: getBanksListData takes the successful response, and the
 * inherited interfaces supply toasts and the progress dialog.
 */
package com.valvalin.partner.presenter.get_banks_list;

import com.valvalin.partner.corelib.domainbean_model.GetBanksList.GetBanksListNetRespondBean;
import com.valvalin.partner.presenter.XXListView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface GetBanksView extends XXProgressDialog, XXToastView,XXListView{
    void getBanksListData(GetBanksListNetRespondBean bean);
}
