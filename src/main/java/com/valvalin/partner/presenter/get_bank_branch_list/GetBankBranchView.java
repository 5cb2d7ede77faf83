/*
 * Callbacks the branch-list presenter drives: getBankBranchList receives a successful response,
 * and the inherited interfaces supply toasts.
 */
package com.valvalin.partner.presenter.get_bank_branch_list;

import com.valvalin.partner.corelib.domainbean_model.GetBankBranchList.GetBankBranchListNetRespondBean;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface GetBankBranchView extends XXProgressDialog,XXToastView{
    void getBankBranchList(GetBankBranchListNetRespondBean bean);
}
