/*
 * Drives the screen that submits a new bank card binding. Text watchers keep the commit button
 * enabled only while both card number and phone are non-empty, and the click listener checks the
 * inputs in order before sending one request. A successful response passes the state and serial
 * number to the view and starts a 60-second timer that disables the verification code button. A
 * failure shows the error message and stops the timer. The request handle blocks overlapping
 * requests, and the isCountDownTimerRunning flag keeps the timer from being started twice.
 */
package com.valvalin.partner.presenter.update_bind_bank_card;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleRegexTools;
import com.valvalin.partner.corelib.domainbean_model.UpdateBindBankCard.UpdateBindBankCardNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.UpdateBindBankCard.UpdateBindBankCardNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

/**
 * 更新绑定银行卡页面
 */

public class UpdateBindBankCardPresenter extends XXBasePresenter<UpdateBindBankView> {
    /**
     * Starts as a nil object so cancel and isIdle can be called before any request; each send
     * replaces it with the live handle returned by the network engine.
     */
    private INetRequestHandle netRequestHandleForUpdate = new NetRequestHandleNilObject();
    //60秒倒计时
    private CountDownTimer getVerificationCodeAgainCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks once a second; integer division gives the view whole seconds left, e.g. 59500
            // ms remaining shows 59.
            view.showGetVerificationCodeAgainCountDownTimer((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // The flag is cleared first because changeGetVerifcodeButtonEnableState reads it;
            // clearing it makes that call enable the code button again.
            isCountDownTimerRunning = false;
            changeGetVerifcodeButtonEnableState();

            view.getVerificationCodeAgainCountDownTimerFinish();
        }
    };
    /**
     * Set to true by startCountDownTimer and cleared by onFinish, stopCountDownTimer or onDestroy,
     * so a timer that is already counting is not restarted.
     */
    private boolean isCountDownTimerRunning;

    public UpdateBindBankCardPresenter(Context context, UpdateBindBankView view) {
        super(context, view);
    }

    @Override
    public void cancelAllNetRequest() {
        // Only the one bind request is tracked, so cancelling this handle stops all network work
        // this presenter starts.
        this.netRequestHandleForUpdate.cancel();
    }

    //解绑
    public void reqeustUnbind(String bkId, String openBkCd, String bkaccAccno, String bkaccPhone,
                              String bkaccAcctp, String bkaccCrdtp) {
        // While a request is still in flight, further calls return without sending, so repeated
        // submits cannot overlap.
        if (!this.netRequestHandleForUpdate.isIdle()) {
            return;
        }

        final UpdateBindBankCardNetRequestBean netRequestBean = new UpdateBindBankCardNetRequestBean();
        // The organisation id is taken from the logged-in session's current store, not from the
        // view.
        netRequestBean.setOrgId(LoginManageSingleton.getInstance.getCurrentStore().getOrgId());
        netRequestBean.setBkId(bkId);
        netRequestBean.setOpenBkCd(openBkCd);
        netRequestBean.setBkaccAccno(bkaccAccno);
        netRequestBean.setBkaccPhone(bkaccPhone);
        netRequestBean.setBkaccAcctp(bkaccAcctp);
        netRequestBean.setBkaccCrdtp(bkaccCrdtp);
        this.netRequestHandleForUpdate = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<UpdateBindBankCardNetRespondBean>() {
            @Override
            public void onSuccess(UpdateBindBankCardNetRespondBean responseObject) {
                view.onBindSucceed(responseObject.getState(), responseObject.getBizSerialNumber());
                // If a countdown is already running, startCountDownTimer returns at once, so a
                // later success does not restart it.
                startCountDownTimer();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                view.toast(errorBean.getMsg());
                // Has no effect unless a countdown is running.
                stopCountDownTimer();
            }
        });
    }

    // 银行卡号监听事件
    public TextWatcher getBankAccountEditTextTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeCommitButtonEnableState();
            }
        };
    }

    // 手机号监听事件
    public TextWatcher getPhoneEditTextTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeCommitButtonEnableState();
            }
        };
    }

    //改变下一步按钮状态
    public void changeCommitButtonEnableState() {
        // Enabled only when both card number and phone are non-empty; the phone format is checked
        // later, on click.
        boolean isEnabelBool = !TextUtils.isEmpty(view.getBkaccAccno()) && !TextUtils.isEmpty(view.getBkaccPhone());
        view.setCommitButtonEnabled(isEnabelBool);
    }

    //下一步按钮点击事件
    public View.OnClickListener getCommitButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is ignored before any input is read.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                // The checks run in the order card number, bank, branch, phone and stop at the
                // first failure, so the user sees one message at a time: a dialog for the first
                // three, a toast for the phone.
                String bkaccAccno = view.getBkaccAccno();
                if (TextUtils.isEmpty(bkaccAccno)) {
                    view.showTextEmptyDialog("请输入银行卡号");
                    return;
                }
                String bkId = view.getBkId();
                if (TextUtils.isEmpty(bkId)) {
                    view.showTextEmptyDialog("请选择开户银行");
                    return;
                }
                String openBkCd = view.getOpenBkCd();
                if (TextUtils.isEmpty(openBkCd)) {
                    view.showTextEmptyDialog("请选择银行网点");
                    return;
                }
                String bkaccPhone = view.getBkaccPhone();
                if (!SimpleRegexTools.isMobileNumber(bkaccPhone)) {
                    view.toast("手机号不正确");
                    return;
                }

                // Account type and card type are read from the view and sent without any check.
                reqeustUnbind(bkId, openBkCd, bkaccAccno, bkaccPhone,
                        view.getBkaccAcctp(), view.getBkaccCrdtp());
            }
        };
    }

    //通知Presenter已被销毁，停止倒计时
    @Override
    public void onDestroy() {
        isCountDownTimerRunning = false;
        // cancel does not run onFinish, so the view gets no finish callback after destruction.
        getVerificationCodeAgainCountDownTimer.cancel();
    }

    ////开始60秒倒计时
    public void startCountDownTimer() {
        if (isCountDownTimerRunning) {
            //秒循环中，不重复启动
            return;
        }
        isCountDownTimerRunning = true;
        // The code button is disabled before the timer starts, and onFinish enables it again.
        view.setGetVerificationCodeButtonEnabled(false);
        getVerificationCodeAgainCountDownTimer.start();
    }

    private void stopCountDownTimer() {
        if (!isCountDownTimerRunning) {
            return;
        }
        getVerificationCodeAgainCountDownTimer.cancel();
        // Because CountDownTimer.cancel does not run onFinish, it is called directly so the flag
        // resets, the button is re-enabled and the view is told the countdown ended, just as on a
        // natural finish.
        getVerificationCodeAgainCountDownTimer.onFinish();
        isCountDownTimerRunning = false;
    }

    // 改变获取验证码按钮状态
    private void changeGetVerifcodeButtonEnableState() {
        // The code button is usable exactly when no countdown is running.
        boolean isEnabelBool = !isCountDownTimerRunning;
        view.setGetVerificationCodeButtonEnabled(isEnabelBool);
    }

    @Override
    public void onInit() {
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }
}
