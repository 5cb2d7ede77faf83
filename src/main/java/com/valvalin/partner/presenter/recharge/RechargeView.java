/*
 * Declares what the recharge screen must offer its presenter: reading and setting the amount,
 * enabling the recharge button, showing poundage, payment details and warnings, and opening code
 * verification.
 */
package com.valvalin.partner.presenter.recharge;

import com.valvalin.partner.corelib.domainbean_model.PaymentList.Payment;
import com.valvalin.partner.presenter.XXListView;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface RechargeView extends XXToastView, XXPreLoadingView, XXProgressDialog, XXListView {

    String getRechargeAmount();

    void setRechargeAmount(String amount);

    void showWarningDialog(String title);

    void setRechargeButtonEnabled(boolean isEnable);

    void displayPoundage(String poundage);

    /**
     * Hands the amount, serial number, bind id and mobile to the next step as plain strings.
     */
    void gotoRechargePhoneCodeVertify(String amount, String bizSerialNumber, String xBindId, String xMobile);

    void displayPaymentInfo(Payment payment);
}
