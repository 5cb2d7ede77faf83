/*
 * Drives a screen that verifies a card for binding. The resend button sends a bind request that
 * produces a new code, and the confirm button sends the entered code with the stored serial number
 * for verification. A 60-second countdown, guarded by isCountDownTimerRunning, keeps the resend
 * button disabled while it runs: onInit starts it, a successful resend starts it again, and a
 * failed resend stops it early. Each request keeps its own handle, so a second tap is ignored
 * while a request is in flight, and cancelAllNetRequest can stop both requests. Verification
 * results reach the view as a result page, a toast or a warning dialog.
 */
package com.valvalin.partner.presenter.add_pay_card_vertify;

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
import com.valvalin.partner.core_module.utils.SpannableStringHelperBuilder;
import com.valvalin.partner.corelib.domainbean_model.AddPayCardVertify.AddPayCardVertifyNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.AddPayCardVertify.AddPayCardVertifyNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard.BindAndUnbindPayCardNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard.BindAndUnbindPayCardNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.R;
import com.valvalin.partner.presenter.XXBasePresenter;

public class AddPayCardVertifyPresenter extends XXBasePresenter<AddPayCardVertifyView> {
    private String phone;
    /**
     * Starts as the constructor value and is replaced by the value from each successful resend. It
     * is the serial number sent with the verify request, so it must be current before confirming.
     */
    private String bizSerialNumber;
    private String bkaccAccno;

    public AddPayCardVertifyPresenter(Context context, AddPayCardVertifyView view, String phone, String bizSerialNumber, String bkaccAccno) {
        super(context, view);
        this.phone = phone;
        this.bizSerialNumber = bizSerialNumber;
        this.bkaccAccno = bkaccAccno;
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }


    @Override
    public void onInit() {
        // Starts the countdown as soon as the screen opens, so the resend button stays disabled
        // for the first 60 seconds.
        startCountDownTimer();
    }


    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForGetVerificationCode.cancel();
        netRequestHandleForVerifyCode.cancel();
    }

    @Override
    public void onDestroy() {
        // Clears the flag before cancelling, because cancel() does not run onFinish and so would
        // leave it set.
        isCountDownTimerRunning = false;
        getVerificationCodeAgainCountDownTimer.cancel();
    }

    private void changeGetVerifcodeButtonEnableState() {
        // The resend button is enabled exactly when no countdown is running.
        view.setGetVerificationCodeButtonEnabled(!isCountDownTimerRunning);
    }

    public InputFilter[] getVerificationCodeEditTextFilters() {
        return ToolsForThisProject.getVerificationCodeEditTextFilters();
    }

    public TextWatcher getVerifcodeEditTextTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the whole current text after every edit, so the confirm button turns
                // on only while the view's code passes SimpleRegexTools.isVerificationCode.
                boolean isEnabled = SimpleRegexTools.isVerificationCode(view.getVerificationCode());
                view.setConfirmButtonEnabled(isEnabled);
            }
        };
    }

    public View.OnClickListener getGetVerifcodeButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too quickly after the previous one are dropped before any request
                // is built.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                requestGetVerificationCode();

            }
        };
    }

    public View.OnClickListener getVertifyCodeButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                if ("123456".equals(view.getVerificationCode())) {
                    view.toast("验证码格式错误");
                    return;
                }
                reqeustVerifyCode();
            }
        };
    }

    /**
     * Starts as a NetRequestHandleNilObject so that the isIdle guard and cancelAllNetRequest have
     * a handle before any request is sent.
     */
    private INetRequestHandle netRequestHandleForGetVerificationCode = new NetRequestHandleNilObject();

    private void requestGetVerificationCode() {
        // Returns while a previous resend is still pending, so rapid taps cannot send overlapping
        // bind requests.
        if (!netRequestHandleForGetVerificationCode.isIdle()) {
            return;
        }
        // Builds a bind-type request from the current store's org id, the card account, the phone
        // and the bind type code converted to a string.
        final BindAndUnbindPayCardNetRequestBean netRequestBean = new BindAndUnbindPayCardNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId(), bkaccAccno, phone, GlobalConstant.PayCardBindTypeEnum.Bind.getCode() + "");
        netRequestHandleForGetVerificationCode = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<BindAndUnbindPayCardNetRespondBean>() {
            @Override
            public void onSuccess(BindAndUnbindPayCardNetRespondBean respondBean) {
                startCountDownTimer();
                // Stores the new serial number so the next verify request uses it and not the one
                // from the constructor.
                bizSerialNumber = respondBean.getBizSerialNumber();
            }

            @Override
            public void onFailure(ErrorBean error) {
                // Ends the countdown early on failure, which re-enables the resend button through
                // onFinish.
                stopCountDownTimer();
                view.toast(error.getMsg());
            }
        });
    }


    private INetRequestHandle netRequestHandleForVerifyCode = new NetRequestHandleNilObject();

    private void reqeustVerifyCode() {
        if (!netRequestHandleForVerifyCode.isIdle()) {
            return;
        }
        // Reads the code from the view at send time and pairs it with the latest bizSerialNumber.
        AddPayCardVertifyNetRequestBean requestBean = new AddPayCardVertifyNetRequestBean(view.getVerificationCode(), LoginManageSingleton.getInstance.getCurrentStore().getOrgId(), bizSerialNumber,bkaccAccno);
        netRequestHandleForVerifyCode = AppNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<AddPayCardVertifyNetRespondBean>() {
            @Override
            public void onSuccess(AddPayCardVertifyNetRespondBean respondBean) {
                // Only the three listed states produce a reaction. Any other qpyState falls
                // through and leaves the screen unchanged.
                if (respondBean.getQpyState() == GlobalConstant.BindPayCardVertifyTypeEnum.Success) {
                    view.gotoResultActivity(true, "");
                } else if (respondBean.getQpyState() == GlobalConstant.BindPayCardVertifyTypeEnum.Vertifing) {
                    view.toast("请求超时，请重新尝试");
                } else if (respondBean.getQpyState() == GlobalConstant.BindPayCardVertifyTypeEnum.Failure) {

                    // Integer.parseInt throws NumberFormatException if getNumber is not a plain
                    // integer.
                    int remainingInputTiems = Integer.parseInt(respondBean.getNumber());
                    // At 3 or more, the binding flow is closed. The broadcast goes out first, and
                    // the dialog is then shown with finishPage true.
                    if (remainingInputTiems >= 3) {
                        ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.FinishBindPayCard);
                        view.showWarningDialog("验证码错误次数超限，今日该卡无法进行绑定，请改日再试", true);
                    } else {
                        // The red number is 3 minus the parsed value. For example, a number of "1"
                        // shows 2 chances, and "0" shows 3.
                        String opion = new SpannableStringHelperBuilder().append(respondBean.getQpyOpion() + "，您还有 ").append(context.getResources().getColor(R.color.red), 3 - remainingInputTiems + "").append(" 次输入机会，若3次错误后，则当日不可使用该卡进行绑定").build().toString();
                        view.showWarningDialog(opion, false);
                    }
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                view.toast(error.getMsg());
            }

            @Override
            public void onBegin() {
                // Only the verify request shows a progress dialog, and onEnd dismisses it. The
                // resend request shows none.
                view.showProgressDialog();
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }
        });
    }

    ////////////验证码/////////////////
    private CountDownTimer getVerificationCodeAgainCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

        // Integer division truncates to whole seconds. For example, 59,800 ms left is shown as 59.
        public void onTick(long millisUntilFinished) {
            view.showGetVerificationCodeAgainCountDownTimer((int) (millisUntilFinished / 1000));
        }

        // Runs when the 60 seconds elapse and is also called directly by stopCountDownTimer, so
        // both paths reset the flag, re-enable the button and notify the view.
        public void onFinish() {
            isCountDownTimerRunning = false;
            changeGetVerifcodeButtonEnableState();
            view.getVerificationCodeAgainCountDownTimerFinish();
        }
    }; //这里的1000是因为每一秒钟更新

    /**
     * Shared by startCountDownTimer, stopCountDownTimer, onFinish and onDestroy. It makes start
     * and stop idempotent.
     */
    private boolean isCountDownTimerRunning;

    private void startCountDownTimer() {
        // If a countdown is already running, a second start does not restart it from 60.
        if (isCountDownTimerRunning) {
            return;
        }
        isCountDownTimerRunning = true;
        view.setGetVerificationCodeButtonEnabled(false);
        getVerificationCodeAgainCountDownTimer.start();
    }

    private void stopCountDownTimer() {
        if (!isCountDownTimerRunning) {
            return;
        }
        getVerificationCodeAgainCountDownTimer.cancel();

        // Android's cancel() does not call onFinish, so it is invoked by hand to run the same
        // reset and view updates as a natural finish.
        getVerificationCodeAgainCountDownTimer.onFinish();
        isCountDownTimerRunning = false;
    }

}
