/*
 * Declares what the verification screen offers its presenter: the typed code, enabling both
 * buttons, showing countdown seconds and its end, and opening the result screen.
 */
package com.valvalin.partner.presenter.recharge_code_vertify;

import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface RechargeCodeVertifyView extends XXProgressDialog, XXToastView {

    String getVerificationCode();

    void setConfirmButtonEnabled(boolean isEnable);

    void setGetVerificationCodeButtonEnabled(boolean isEnable);

    void showGetVerificationCodeAgainCountDownTimer(int secondsUntilFinished);

    void getVerificationCodeAgainCountDownTimerFinish();

    /**
     * flag is true with an empty message for success, false with the response's opinion text for
     * failure.
     */
    void gotoResultActivity(boolean flag, String qpyOpion);

    void showWarningDialog(String message, boolean showQueryButton);

    void finish();

}
