/*
 * View contract for the add-card screen, adding warnings, input clearing, card-number and EditText
 * access, button state, and navigation to the phone step.
 */
package com.valvalin.partner.presenter.add_pay_card;

import android.widget.EditText;

import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface AddPayCardView extends XXToastView, XXProgressDialog{

    void showWarningDialog(String warningStr);

    void clearInputContent();
    void gotoAddPayCardPhoneActivity(String bankNameLong, String cardNumber);
    void setNextButtonEnabled(boolean enabled);
    void setDeleteButtonVisible(boolean visible);
    String getCardNumber();
    EditText getBankCardEditText();

}
