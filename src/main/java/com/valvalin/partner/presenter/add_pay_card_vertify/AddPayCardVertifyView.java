/*
 * Screen contract that the verification presenter drives: it updates the countdown and buttons,
 * supplies the entered code, and shows results, toasts and progress dialogs.
 */
package com.valvalin.partner.presenter.add_pay_card_vertify;

import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface AddPayCardVertifyView extends XXToastView, XXProgressDialog {


    void showGetVerificationCodeAgainCountDownTimer(int second);

    void getVerificationCodeAgainCountDownTimerFinish();

    void setGetVerificationCodeButtonEnabled(boolean isEnabled);

    void setConfirmButtonEnabled(boolean isEnabled);

    public void finish();

    public void gotoResultActivity(boolean isSuccess, String msg);

    String getVerificationCode();

    /**
     * The presenter passes finishPage true only when the attempt limit is reached.
     */
    void showWarningDialog(String msg, boolean finishPage);
}
