/*
 * Declares what the bind-card presenter reads from its screen and what it drives there: the
 * entered card, bank, branch and phone values, the enabled state of the two buttons, the bind
 * result and the countdown callbacks.
 */
package com.valvalin.partner.presenter.update_bind_bank_card;

import com.valvalin.partner.presenter.XXToastView;

/**
 * 更新绑定银行卡页面
 */

public interface UpdateBindBankView extends XXToastView {

    //获取银行卡号
    String getBkaccAccno();

    //获取开户银行ID
    String getBkId();

    //获取开户网点ID
    String getOpenBkCd();

    //获取手机号
    String getBkaccPhone();

    String getBkaccAcctp();

    String getBkaccCrdtp();

    //设置下一步按钮是否可以用
    void setCommitButtonEnabled(boolean isEnable);

    // 显示验证码后的状态
    void onBindSucceed(String busunessNo, String bizSerialNumber);

    //显示60秒开始倒计时
    void showGetVerificationCodeAgainCountDownTimer(int second);

    //显示60秒倒计时结束
    void getVerificationCodeAgainCountDownTimerFinish();

    //设置获取验证码按钮是否可用
    void setGetVerificationCodeButtonEnabled(boolean isEnable);

    /**
     * The presenter uses this for the empty card number, bank and branch messages.
     */
    void showTextEmptyDialog(String msg);
}
