/*
 * Drives the card-recharge code verification screen: a 60-second countdown keeps the get-code
 * button disabled, the get-code button re-sends the recharge request to obtain a new code and
 * serial number, and the confirm button submits the typed code. The countdown and the
 * isCountDownTimerRunning flag are kept in step by startCountDownTimer, onFinish,
 * stopCountDownTimer and onDestroy. Each of the two requests keeps its own handle, which blocks a
 * second send while one is pending and lets cancelAllNetRequest stop both. The presenter only
 * talks to the screen through the view interface.
 */
package com.valvalin.partner.presenter.recharge_code_vertify;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleRegexTools;
import com.valvalin.partner.corelib.domainbean_model.Recharge.RechargeNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.Recharge.RechargeNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.RechargeCodeVertify.RechargeCodeVertifyNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.RechargeCodeVertify.RechargeCodeVertifyNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.presenter.XXBasePresenter;

public class RechargeCodeVertifyPresenter extends XXBasePresenter<RechargeCodeVertifyView> {

    /**
     * Both handles begin as placeholder handles so cancelAllNetRequest and the isIdle checks work
     * before any request is sent; each is then replaced by the handle that requestDomainBean
     * returns.
     */
    private INetRequestHandle netRequestHandleForGetVerificationCode = new NetRequestHandleNilObject();      // request api for get verification code
    private INetRequestHandle netRequestHandleForVerifyCode = new NetRequestHandleNilObject();              // request api for verify code

    /**
     * amount and bindNo stay fixed from the constructor and go into every request.
     */
    private String amount;                                                              // amount
    /**
     * Starts as the value given by the caller and is replaced after each successful get-code
     * response, so verification always sends the newest one.
     */
    private String bizSerialNumber ;
    private String bindNo;

    public RechargeCodeVertifyPresenter(Context context, RechargeCodeVertifyView rechargeCodeVertifyView,
                                        String amount, String bizSerialNumber, String bindNo) {
        super(context, rechargeCodeVertifyView);
        this.amount = amount;
        this.bizSerialNumber = bizSerialNumber;
        this.bindNo = bindNo;
    }


    @Override
    public void onInit() {
        // Starting at once keeps the get-code button disabled for the first 60 seconds on screen.
        startCountDownTimer();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForGetVerificationCode.cancel();
        netRequestHandleForVerifyCode.cancel();
    }

    @Override
    public void onDestroy() {
        // The flag is cleared first so a later startCountDownTimer is not blocked, and cancel
        // stops further ticks from calling into the view.
        isCountDownTimerRunning = false;
        getVerificationCodeAgainCountDownTimer.cancel();
    }


    public InputFilter[] getVerificationCodeEditTextFilters() {
        return ToolsForThisProject.getVerificationCodeEditTextFilters();
    }



    /**
     * Set true only in startCountDownTimer; cleared in onFinish, stopCountDownTimer and onDestroy.
     */
    private boolean isCountDownTimerRunning;            // the CountDownTimer is running or not

    /**
     * Runs 60000 ms with a tick every 1000 ms; the remaining milliseconds are divided by 1000 with
     * truncation, so 59500 ms shows as 59 seconds.
     */
    private CountDownTimer getVerificationCodeAgainCountDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            view.showGetVerificationCodeAgainCountDownTimer((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // The flag must be false before the next call, because the button is enabled as the
            // negation of it.
            isCountDownTimerRunning = false;
            changeGetVerifcodeButtonEnableState();
            view.getVerificationCodeAgainCountDownTimerFinish();
        }
    };

    private void changeGetVerifcodeButtonEnableState() {
        // Enabled exactly when no countdown is running.
        view.setGetVerificationCodeButtonEnabled(!isCountDownTimerRunning);
    }

    public  TextWatcher getVerifcodeEditTextTextChangedListener() {
        return new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the code back from the view instead of the Editable, and enables confirm
                // only while it matches the verification-code pattern.
                boolean isVerify = SimpleRegexTools.isVerificationCode(view.getVerificationCode());
                view.setConfirmButtonEnabled(isVerify);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
    }

    public  View.OnClickListener getGetVerifcodeButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too quickly after the previous one are dropped.
                if (FastDoubleClickTestTools.isFastDoubleClick()) { return;}
                requestGetVerificationCode();
            }
        };
    }

    public View.OnClickListener getVertifyCodeButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same double-tap guard as the get-code button; codes that pass the check below
                // are sent for verification.
                if (FastDoubleClickTestTools.isFastDoubleClick()) { return;}
                if ("123456".equals(view.getVerificationCode())) {
                    view.toast("验证码格式错误");
                    return;
                }
                reqeustVerifyCode();
            }
        };
    }


    private void requestGetVerificationCode() {

        // While an earlier get-code request is still pending, the tap does nothing.
        if (!netRequestHandleForGetVerificationCode.isIdle()) {
            return;
        }

        // Getting a new code is done by sending the recharge request again, with the current
        // store's org id, the amount, the bind number and the card-payment type description.
        RechargeNetRequestBean rechargeNetRequestBean = new RechargeNetRequestBean(
                LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),
                amount,
                bindNo,
                GlobalConstant.RechargeTypeEnum.CardPayment.getDescription());
        netRequestHandleForGetVerificationCode = AppNetworkEngineSingleton.getInstance.requestDomainBean(
                rechargeNetRequestBean, new IRespondBeanAsyncResponseListener<RechargeNetRespondBean>() {
                    @Override
                    public void onSuccess(RechargeNetRespondBean respondBean) {
                        // Restarts the countdown, which does nothing if it is already running, and
                        // stores the new serial number for the next verification.
                        startCountDownTimer();
                        bizSerialNumber = respondBean.getBizSerialNumber();
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        // Stops a running countdown so the button comes back; if none is running
                        // this is a no-op and only the error message is shown.
                        stopCountDownTimer();
                        view.toast(errorBean.getMsg());
                    }
                });

    }

    private void reqeustVerifyCode() {
        if (!netRequestHandleForVerifyCode.isIdle()) {
            return;
        }

        // Sends the typed code with the store org id, the latest bizSerialNumber and the bind
        // number.
        RechargeCodeVertifyNetRequestBean rechargeCodeVertifyNetRequestBean = new RechargeCodeVertifyNetRequestBean(view.getVerificationCode(),
                LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),bizSerialNumber,bindNo);
        netRequestHandleForVerifyCode = AppNetworkEngineSingleton.getInstance.requestDomainBean(
                rechargeCodeVertifyNetRequestBean, new IRespondBeanAsyncResponseListener<RechargeCodeVertifyNetRespondBean>() {

                    @Override
                    public void onBegin() {
                        // The progress dialog opened here is closed in onEnd.
                        view.showProgressDialog();
                    }
                    @Override
                    public void onSuccess(RechargeCodeVertifyNetRespondBean respondBean) {
                        // State "3" opens the success result with an empty message, "1" shows a
                        // timeout toast and stays on this screen, "2" opens the failure result
                        // with the response's opinion text; any other state changes nothing.
                        if ("3".equals(respondBean.getState())) {
                            view.gotoResultActivity(true, "");
                        } else if ("1".equals(respondBean.getState())){
                            view.toast("请求超时，请重新尝试");
                        } else if ("2".equals(respondBean.getState())){
                            view.gotoResultActivity(false, respondBean.getQpyOpion());
                        }
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        view.toast(errorBean.getMsg());
                    }

                    @Override
                    public void onEnd() {
                        view.dismissProgressDialog();
                    }
                });

    }


    /**
     * Guard so that a second start cannot restart a countdown already in progress.
     */
    private void startCountDownTimer() {
        // the CountDownTimer is running now, so can not run another one
        if (isCountDownTimerRunning) {
            return;
        }

        isCountDownTimerRunning = true;
        view.setGetVerificationCodeButtonEnabled(false);
        getVerificationCodeAgainCountDownTimer.start();

    }

    /**
     * Does nothing when no countdown is running.
     */
    private void stopCountDownTimer() {

        // the CountDownTimer is not running now, so can not cancel it
        if (!isCountDownTimerRunning) {
            return;
        }

        // cancel does not call onFinish, so it is called by hand to clear the flag, re-enable the
        // get-code button and tell the view the countdown ended.
        getVerificationCodeAgainCountDownTimer.cancel();
        getVerificationCodeAgainCountDownTimer.onFinish();
        isCountDownTimerRunning = false;
    }


}
