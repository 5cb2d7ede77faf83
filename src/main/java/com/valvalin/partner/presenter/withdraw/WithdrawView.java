/*
 * Contract the withdraw presenter drives: shows the card and balance, reads and rewrites the typed
 * amount, toggles the withdraw button and shows the fee. It also warns with a reduced amount and
 * fee when the balance is short, and opens the result screen.
 */
package com.valvalin.partner.presenter.withdraw;

import com.valvalin.partner.corelib.domainbean_model.GetUserPayCard.GetUserPayCardNetRespondBean;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface WithdrawView extends XXPreLoadingView, XXProgressDialog, XXToastView{

    void displayUserPayCardAndAmount(GetUserPayCardNetRespondBean cardBean);
    void gotoResultActivity(boolean result);

    void setWithdrawButtonEnabled(boolean enabled);

    void setWithdrawAmount(String amount);
    String getWithdrawAmount();
    void displayFeeAmount(String feeAmount);

    /**
     * amount is the balance minus the fee, and fee is the fee that was applied.
     */
    void showWarningDialog(String amount, String fee);

}
