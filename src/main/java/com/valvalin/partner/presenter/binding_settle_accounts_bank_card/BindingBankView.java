/*
 * Is the view contract BindingBankPresenter works through. It reads the form fields, receives
 * binding and activation results, and takes the enabled states of the commit, code and get-code
 * buttons.
 */
package com.valvalin.partner.presenter.binding_settle_accounts_bank_card;

import com.valvalin.partner.corelib.domainbean_model.ActivateBankCard.ActivateBankCardNetRespondBean;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

/**
 * Toast and progress dialog calls made by the presenter come from the two parent interfaces.
 */
public interface BindingBankView extends XXToastView, XXProgressDialog {
    /* 获取开户银行对公还是对私 */
    String getBkaccKd();
    
    /* 获取账户类型 */
    String getBkaccCrdtp();
    
    /* 获取银行卡号 */
    String getBankAccountNumber();
    
    /* 获取开户银行 */
    String getBankName();
    
    /* 获取开户网点 */
    String getBankAddress();
    
    /* 获取手机号码 */
    String getBankPhone();
    
    //获取验证码
    String getPhoneCode();

    void closeAllSoftKeyboard();

    /**
     * 提交成功
     */
    void commitSucceed(String state, String reason);

    /**
     * 提交失败
     */
    void commitFailure(String msg);

    /**
     * Receives the whole activation response; the presenter does not inspect it.
     */
    void activateSucceed(ActivateBankCardNetRespondBean iRespondBean);

    /**
     * Used both for missing-field messages and for rejecting the code 123456.
     */
    void showTextEmptyDialog(String str);
    //显示重新获取验证码还剩多少秒
    void showGetVerificationCodeAgainCountDownTimer(final int _currentTimeOfSecond);
    //获取验证码倒计时完成
    void getVerificationCodeAgainCountDownTimerFinish();
    //重新获取验证码按钮是否可用
    void setGetVerificationCodeButtonEnabled(boolean enabled);
    //获取验证码是否可用
    void setCodeButtonEnabled(boolean enabled);
    //提交是否可用
    void setCommitButtonEnabled(boolean enabled);
}
