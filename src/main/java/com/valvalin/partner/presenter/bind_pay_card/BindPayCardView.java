/*
 * View contract for the pay card binding phone step: toasts, a progress dialog, reading the
 * entered phone number, toggling the next button and opening the verification screen.
 */
package com.valvalin.partner.presenter.bind_pay_card;

import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface BindPayCardView extends XXToastView, XXProgressDialog {
    void showWarningDialog(String warningMessage);


    /**
     * 获取手机号码
     * @return
     */
    String getPhoneNumber();

    /**
     * Called by the presenter after each text change with the mobile-number check result.
     */
    void setNextButtonEnabled(boolean isEnabled);

    /**
     * 调起输入验证码页面
     * @param telephone
     */
    void gotoAddPayCardVertifyActivity(String telephone, String serialNo, String bankAccountNumber);
}
