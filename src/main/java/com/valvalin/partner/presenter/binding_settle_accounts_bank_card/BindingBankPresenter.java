/*
 * Drives a two-step settlement bank card form. The commit listener checks card number, bank,
 * branch and phone, then sends a binding request built from the view's fields and the logged-in
 * store and account. For account kind "1" the reply goes straight to the view. For kind "2" a
 * reply stores its serial number, sets isClick and, unless its state is "9", starts a 60 second
 * countdown; the activate listener later sends the entered code with that serial number.
 * TextWatchers on the phone, code and card fields recompute button states from isClick and the
 * current field texts.
 */
package com.valvalin.partner.presenter.binding_settle_accounts_bank_card;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleRegexTools;
import com.valvalin.partner.corelib.domainbean_model.ActivateBankCard.ActivateBankCardNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.ActivateBankCard.ActivateBankCardNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.BindingBankCard.BindingBankCardNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.BindingBankCard.BindingBankCardNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BindingBankPresenter extends XXBasePresenter<BindingBankView> {
    /**
     * Serial number from the last binding reply for kind "2", later sent with the activation
     * request; it stays empty until such a reply arrives.
     */
    private String mBizSerialNumber = "";
    /**
     * Set to true only by a kind "2" binding reply and back to false on binding failure; for kind
     * "2" the commit button stays disabled until it is true.
     */
    boolean isClick = false;
    
    public BindingBankPresenter(Context context, BindingBankView bindingBankView) {
        super(context, bindingBankView);
    }

    @Override public void onInit() {
        
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        
    }
    
    /**
     * Stops the timer with cancel only, so onFinish does not run and the view is not told the
     * countdown ended; pending requests are cancelled separately by cancelAllNetRequest.
     */
    @Override public void onDestroy() {
        isCountDownTimerRunning = false;
        getVerificationCodeAgainCountDownTimer.cancel();
    }

    @Override public void cancelAllNetRequest() {
        netRequestHandleForCommit.cancel();
        netRequestHandleForActivate.cancel();
    }

    /**
     * Starts as a NetRequestHandleNilObject so the idle check and cancelAllNetRequest have an
     * object to call before any binding request is made.
     */
    private INetRequestHandle netRequestHandleForCommit = new NetRequestHandleNilObject();
    
    private void requestBindingBank(String orgnationId, String bankCardNumber, String bkaccKd,
                                    String bkaccCrdtp, String bkaccCdtp, String bkaccCdno,
                                    String bkaccPhone, String bizSerialNumber, String bkId,
                                    String openBkCd) {
        // While a binding request is still in flight, further commits are dropped instead of
        // queued.
        if (!netRequestHandleForCommit.isIdle()) {
            return;
        }
        BindingBankCardNetRequestBean netRequestBean = new BindingBankCardNetRequestBean();
        netRequestBean.setOrgnationId(orgnationId);
        netRequestBean.setBankCardNumber(bankCardNumber);
        netRequestBean.setBkaccKd(bkaccKd);
        netRequestBean.setBkaccCrdtp(bkaccCrdtp);
        netRequestBean.setBkaccCdtp(bkaccCdtp);
        netRequestBean.setBkaccCdno(bkaccCdno);
        netRequestBean.setBkaccPhone(bkaccPhone);
        netRequestBean.setBizSerialNumber(bizSerialNumber);
        netRequestBean.setBkId(bkId);
        netRequestBean.setOpenBkCd(openBkCd);
        // The returned handle replaces the previous one, which is what the idle check at the top
        // and cancelAllNetRequest act on.
        netRequestHandleForCommit = AppNetworkEngineSingleton.getInstance
                .requestDomainBean(netRequestBean,
                        new IRespondBeanAsyncResponseListener<BindingBankCardNetRespondBean>() {
                            @Override public void onBegin() {
                                view.showProgressDialog();
                            }
                            
                            @Override
                            public void onSuccess(BindingBankCardNetRespondBean iRespondBean) {
                                //绑定结算账户
                                switch (view.getBkaccKd())
                                {
                                    //对公
                                    case "1":
                                        // For a corporate account the state and reason go straight
                                        // to the view, with no countdown and no change to isClick.
                                        view.commitSucceed(iRespondBean.getState(), iRespondBean.getReason());
                                        break;
                                    //对私
                                    case "2":
                                        // isClick is set before the button state is recomputed, so
                                        // a kind "2" form with card, phone and code filled becomes
                                        // submittable at this point.
                                        isClick = true;
                                        changeCommitButtonEnableState();
                                        mBizSerialNumber = iRespondBean.getBizSerialNumber();
                                        // State "9" shows the reason as a toast and skips the
                                        // countdown, but the serial number above has already been
                                        // stored.
                                        if("9".equals(iRespondBean.getState())){
                                            view.toast(iRespondBean.getReason());
                                            break;
                                        }
                                        if("2".equals(view.getBkaccKd())){
                                            startCountDownTimer();
                                        }
                                        break;
                                          
                                    default:
                                        break;
                                }
                            }
                            
                            @Override public void onFailure(ErrorBean netError) {
                                // Clearing isClick and stopping the countdown put a kind "2" form
                                // back into its pre-binding state, so commit stays disabled until
                                // a binding succeeds.
                                isClick = false;
                                changeCommitButtonEnableState();
                                view.commitFailure(netError.getMsg());
                                stopCountDownTimer();
                            }
                            
                            @Override public void onEnd() {
                                view.dismissProgressDialog();
                            }
                        });
    }
    private INetRequestHandle netRequestHandleForActivate = new NetRequestHandleNilObject();
    /**
     * 请求激活银行卡&验证打款
     */
    public void requestActivateBankCard(String orgId, String cdNo, String cardNo){
        // Sends mBizSerialNumber as the fourth value, so this request depends on an earlier kind
        // "2" binding reply; without one the empty string is sent.
        ActivateBankCardNetRequestBean netRequestBean =
                new ActivateBankCardNetRequestBean(orgId, cdNo, cardNo,mBizSerialNumber);
        netRequestHandleForActivate = AppNetworkEngineSingleton.getInstance
                .requestDomainBean(netRequestBean,
        new IRespondBeanAsyncResponseListener<ActivateBankCardNetRespondBean>() {
            @Override public void onBegin() {
            }

            @Override
            public void onSuccess(ActivateBankCardNetRespondBean iRespondBean) {
                view.activateSucceed(iRespondBean);
            }

            @Override public void onFailure(ErrorBean netError) {
                view.toast(netError.getMsg());
            }

            @Override public void onEnd() {
            }
        });
        
    }

    public OnClickListener getCommitButtonOnClickListener() {
        return new OnClickListener() {
            @Override public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                //校验银行卡号
                String bankCardNumber = view.getBankAccountNumber();
                // The checks run in order and stop at the first failure, so only one message is
                // shown per click.
                if (TextUtils.isEmpty(bankCardNumber)) {
                    view.showTextEmptyDialog("请输入银行卡号");
                    return;
                }
                //校验银行名称
                String bankName = view.getBankName();
                if (TextUtils.isEmpty(bankName)) {
                    view.showTextEmptyDialog("请选择开户银行");
                    return;
                }
                //校验银行网点
                String bankAddress = view.getBankAddress();
                if (TextUtils.isEmpty(bankAddress)) {
                    view.showTextEmptyDialog("请选择银行网点");
                    return;
                }
                //校验手机号码
                String bankPhone = view.getBankPhone();
                // The phone is checked by format through SimpleRegexTools, while the other fields
                // are checked only for being non-empty.
                if (!SimpleRegexTools.isMobileNumber(bankPhone)) {
                    view.toast("手机号不正确");
                    return;
                }

                // Maps the form onto the request as follows: the bank name goes in as bkId, the
                // branch as openBkCd, bkaccCdtp is fixed to "A", cdNo comes from the logged-in
                // account, and the serial number is the current second-precision time as a decimal
                // string.
                requestBindingBank(LoginManageSingleton.getInstance.getCurrentStore().getOrgId(), bankCardNumber, view.getBkaccKd(), view.getBkaccCrdtp(), "A", LoginManageSingleton.getInstance.getAccountInfo().getCdNo(), bankPhone, Date2ms()+"",bankName, bankAddress);

            }
        };
    }
    //当前时间（精确到秒）的时间戳
    public static long Date2ms()  {
        // Formatting to whole seconds and parsing back drops the milliseconds; for example, a time
        // of 12:00:05.789 comes back as the millis value for 12:00:05.000.
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        String datatime = sdf.format( new Date(System.currentTimeMillis()));//将时间戳转为字符串
        try {
            Date datetime = sdf.parse( datatime );
            return datetime.getTime();
        } catch (Exception e) {
            // 解析失败时返回 0
        }
        // Reached only when parsing fails, in which case the serial number built from it becomes
        // "0".
        return 0;
    }
    //点击激活
    public OnClickListener getActivateButtonOnClickListener(){
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                // The click parameter is also named view and hides the presenter's field, so the
                // outer view has to be reached through BindingBankPresenter.this.
                String code = BindingBankPresenter.this.view.getPhoneCode();
                if (TextUtils.isEmpty(code)) {
                    BindingBankPresenter.this.view.toast("请输入打款金额");
                    return;
                }
                // A code equal to the literal 123456 is rejected with a dialog here, as it is in
                // the code field's watcher.
                if ("123456".equals(code)){
                    BindingBankPresenter.this.view.showTextEmptyDialog("验证码格式错误");
                    return;
                }
                // The entered code is passed as the second argument, and the card number is read
                // again from the view at click time.
                requestActivateBankCard(LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),
                        code, BindingBankPresenter.this.view.getBankAccountNumber());
            }
        };
    }
    /**
     * 手机号码输入框文本变化监听事件
     */
    public TextWatcher getPhoneEditTextTextChangedListener()
    {
        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {
                
            }
            
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override public void afterTextChanged(Editable s) {
                //校验手机号是否正确
                checkPhoneIsItCorrect();

                changeCommitButtonEnableState();
            }
        };
    }
    /**
     * 检查手机号是否正确
     */
    private void checkPhoneIsItCorrect() {
        // Enables the code button when card number and phone are both non-empty; the phone format
        // is not checked here.
        boolean isVisible = !TextUtils.isEmpty(view.getBankAccountNumber())&&!TextUtils.isEmpty(view.getBankPhone());
        view.setCodeButtonEnabled(isVisible);
    }
    /**
     * 验证码输入框文本变化监听事件
     * @return
     */
    public TextWatcher getPhoneCodeEditTextTextChangedListener(){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows the dialog; the button state is still recomputed afterwards, so a
                // non-empty code can still enable commit.
                if ("123456".equals(s.toString())){
                    view.showTextEmptyDialog("验证码格式错误");
                }
                changeCommitButtonEnableState();
            }
        };
    }

    /**
     * 银行卡号输入框文本变化监听事件
     */
    public TextWatcher getBankAccountEditTextTextChangedListener()
    {
        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {
                
            }
            
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override public void afterTextChanged(Editable s) {
                changeCommitButtonEnableState();
            }
        };
    }

    public void changeCommitButtonEnableState()
    {
        boolean isVisible;
        // Kind "2" needs isClick plus a non-empty card, phone and code. Kind "1" needs card and
        // phone only. Any other value, including null, needs only a code.
        if ("2".equals(view.getBkaccKd())){
            if (isClick && !TextUtils.isEmpty(view.getBankAccountNumber())
                    && !TextUtils.isEmpty(view.getBankPhone())&&!TextUtils.isEmpty(view.getPhoneCode())){
                isVisible = true;
            }else {
                isVisible = false;
            }
        }
        else if(!"1".equals(view.getBkaccKd())) {
            isVisible = !TextUtils.isEmpty(view.getPhoneCode());
        }else {
            isVisible = !TextUtils.isEmpty(view.getBankAccountNumber())&&!TextUtils.isEmpty(view.getBankPhone());
        }
        view.setCommitButtonEnabled(isVisible);
    }

    /**
     * Guards the timer against being started twice and drives the enabled state of the get-code
     * button.
     */
    private boolean isCountDownTimerRunning;

    // 重新获取验证码时，验证码再次计时器
    private CountDownTimer getVerificationCodeAgainCountDownTimer =
            new CountDownTimer(60 * 1000, 1000) {
                @Override public void onTick(long millisUntilFinished) {
                    view.showGetVerificationCodeAgainCountDownTimer((int) (millisUntilFinished
                            / 1000));
                }

                @Override public void onFinish() {
                    // The flag is cleared before the button state is recomputed, because
                    // changeGetVerifcodeButtonEnableState enables the button from the inverse of
                    // this flag.
                    isCountDownTimerRunning = false;
                    changeGetVerifcodeButtonEnableState();
                    view.getVerificationCodeAgainCountDownTimerFinish();
                }
            };

    private void startCountDownTimer() {
        // A second binding reply while the countdown is running neither restarts the countdown nor
        // resets the remaining time.
        if (isCountDownTimerRunning) {
            return;
        }
        isCountDownTimerRunning = true;
        // 点击发送验证码按钮不可用
        view.setGetVerificationCodeButtonEnabled(false);
        // 从新获取验证码计时开始
        getVerificationCodeAgainCountDownTimer.start();
    }

    private void stopCountDownTimer() {
        if (!isCountDownTimerRunning) {
            return;
        }

        getVerificationCodeAgainCountDownTimer.cancel();
        // Android's CountDownTimer.cancel does not call onFinish, so it is called here directly to
        // re-enable the button and notify the view.
        getVerificationCodeAgainCountDownTimer.onFinish();
        isCountDownTimerRunning = false;
    }

    private void changeGetVerifcodeButtonEnableState() {
        view.setGetVerificationCodeButtonEnabled(!isCountDownTimerRunning);
    }
}
