/*
 * Runs the deposit-amount check for the card tied to the logged-in account, reading the card
 * number and deadline from LoginManageSingleton, not from Intent extras. BindingBankPresenter
 * handles typing and submission and reports through activateSucceed, while BankCardDataPresenter
 * loads card data into getBankData; the edit link then passes that data to ACT_BindingBankCompany.
 * Of the BindingBankView getters, only the card number and the typed amount carry values here; the
 * others return empty strings or null, and several view callbacks do nothing. A
 * FinishVertification local broadcast closes the screen; the receiver is registered in onCreate
 * and removed in onDestroy.
 */
package com.valvalin.partner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_Warning;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.core_module.utils.SpannableStringHelperBuilder;
import com.valvalin.partner.corelib.domainbean_model.ActivateBankCard.ActivateBankCardNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.BankCardData.BankCardDataNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.bank_card_data.BankCardDataPresenter;
import com.valvalin.partner.presenter.bank_card_data.BankCardDataView;
import com.valvalin.partner.presenter.binding_settle_accounts_bank_card.BindingBankPresenter;
import com.valvalin.partner.presenter.binding_settle_accounts_bank_card.BindingBankView;
import com.valvalin.partner.tools.StringSpanUtils;

public class ACT_VerifyBankCard extends AppCompatActivity implements BindingBankView, BankCardDataView {
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_verify_info)
    TextView tvVerifyInfo;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimit;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.btn_update_bank_info)
    TextView btnUpdateBankInfo;
    @BindView(R.id.ll_center_view)
    LinearLayout llCenterView;

    private BindingBankPresenter presenter;
    private BankCardDataPresenter dataPresenter;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Stays null until BankCardDataPresenter calls getBankData, and the edit link passes whatever
     * is held when it is tapped.
     */
    private BankCardDataNetRespondBean bankRespondBean;

    /**
     * No extras are added, because every value the screen shows comes from the login singleton.
     */
    public static Intent newActivityIntent(Context context) {
        Intent intent = new Intent(context, ACT_VerifyBankCard.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_bank_card);
        ButterKnife.bind(this);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both presenters are built before the listeners are attached, since the text watcher and
        // submit listener come from BindingBankPresenter.
        presenter = new BindingBankPresenter(this, this);
        dataPresenter = new BankCardDataPresenter(this, this);
        editPrice.addTextChangedListener(presenter.getPhoneEditTextTextChangedListener());
        btnCommit.setOnClickListener(presenter.getActivateButtonOnClickListener());

        // Assumes getTiedCardVerifyInfo is non-null when the screen opens; a null result throws
        // here before anything is shown.
        tvVerifyInfo.setText("中金支付已向您"
                + LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getBankCardNumber()
                + "的银行账户中打入一笔资金（0.01-1元），请输入正确的打款金额，以完成银行账户校验。");
        tvTimeLimit.setText("请在"
                + LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getTimeOut()
                + "之前完成");
        // LinkMovementMethod is needed for the ClickableSpan in this text to react to taps.
        btnUpdateBankInfo.setMovementMethod(LinkMovementMethod.getInstance());
        btnUpdateBankInfo.setText(StringSpanUtils.init()
                .addForegroundColorHighLight(getResources().getColor(R.color.color_approve_list_order), "银行账号填写错误？")
                .addForegroundColorHighLight(getResources().getColor(R.color.color_clickable_blue), "进行修改")
                .setClickableWithPosition(1, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // 跳转 -> 重新绑定
                        try {
                            // Opens the rebinding screen with the loaded card data; if its factory
                            // throws, the error is only printed and the user stays here.
                            startActivity(ACT_BindingBankCompany.newActivityIntentWithBankCardDataNetRespondBean(
                                    ACT_VerifyBankCard.this, bankRespondBean));
                        } catch (SimpleIllegalArgumentException sysError) {

                            sysError.printStackTrace();
                        }
                    }
                }).build());

        // Init runs only after all views and listeners are set up, so early callbacks find them
        // ready.
        presenter.onInit();
        dataPresenter.onInit();

        // 添加销毁意图
        registerReceiver();
    }

    @Override
    public void finish() {
        super.finish();
        presenter.cancelAllNetRequest();
        // Both presenters are cancelled, because either may still have a request in flight.
        dataPresenter.cancelAllNetRequest();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();
        dataPresenter.cancelAllNetRequest();
        // Releases the shared progress dialog tied to this activity along with the screen.
        SimpleProgressDialogTools.destroy(this);

        unregisterReceiver();
    }


    @Override
    public void getBankData(BankCardDataNetRespondBean bankRespondBean) {
        this.bankRespondBean = bankRespondBean;
    }


    @Override
    public String getBankAccountNumber() {
        // The same tied card number shown in the info line is sent for verification.
        return LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getBankCardNumber();//绑定好的银行卡号
    }

    @Override
    public String getPhoneCode() {
        // Trimmed typed amount, returned through the phone-code getter the presenter reads; a
        // blank field gives an empty string.
        return editPrice.getText().toString().trim();
    }

    @Override
    public String getBkaccCrdtp() {
        return "";
    }

    @Override
    public String getBkaccKd() {
        // Returns null, unlike the neighbouring getters, which return empty strings.
        return null;
    }

    @Override
    public String getBankName() {
        return "";
    }

    @Override
    public String getBankAddress() {
        return "";
    }

    @Override
    public String getBankPhone() {
        return "";
    }


    @Override
    public void activateSucceed(ActivateBankCardNetRespondBean activateBankCardNetRespondBean) {
        // State "1" is success; any other value, null included, disables submit and opens the
        // attempts dialog.
        if ("1".equals(activateBankCardNetRespondBean.getState())) {
            commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum.Vertification, true, "验证成功");

        } else {
            setCommitButtonEnabled(false);
            // getErrNum is parsed as the failed-attempt count; a null or non-numeric value throws
            // NumberFormatException here, and it is not caught.
            showResidueDegreeDialog(Integer.parseInt(activateBankCardNetRespondBean.getErrNum()), activateBankCardNetRespondBean.getReason());
        }

    }

    /**
     * Left empty: this screen acts on the server reply only through activateSucceed.
     */
    @Override
    public void commitSucceed(String processingMode, String desc) {

    }

    @Override
    public void commitFailure(String desc) {

    }


    public void commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum type, boolean success,
                                       String msg) {
        try {
            // A failing result-screen factory is only printed, so no result page opens.
            startActivity(ACT_SuccessFailureResult.newActivityIntentWithResultAndType(ACT_VerifyBankCard.this, success,
                    type, msg));
        } catch (SimpleIllegalArgumentException sysError) {
            // TODO 此类异常必须本地修正
            sysError.printStackTrace();
        }
    }

    /**
     * Same attempt arithmetic as the update screen: at 3 or more failures a lockout text is shown,
     * otherwise 3 - num remaining tries appear in red, for example num 2 shows 1.
     */
    public void showResidueDegreeDialog(final int num, String msg) {
        String alertMessage = null;

        if (num >= 3) {
            // 当日无法绑卡
            alertMessage = "验证失败3次，您今日无法继续绑卡，请明日再试";
        } else {
            // 合成msg
            alertMessage = new SpannableStringHelperBuilder()
                    .append(msg + "，您还有 ")
                    .append(getResources().getColor(R.color.red), (3 - num) + "")
                    .append(" 次输入金额机会，若3次错误后，需要更换银行卡，重新认证")
                    .build()
                    .toString();
        }
        DIALOG_Warning dialog = new DIALOG_Warning(
                ACT_VerifyBankCard.this,
                alertMessage
        );

        // At the lockout count confirm closes the page; below it confirm empties the amount field
        // so the user can type again.
        dialog.setOnConfirmClickListener(new DIALOG_Warning.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // 当次数>=3 , 关闭本页
                if (num >= 3) {
                    ACT_VerifyBankCard.this.finish();
                } else {
                    // 清空金额输入框
                    editPrice.setText("");
                }

            }
        });

        dialog.show();
    }


    @Override
    public void setCommitButtonEnabled(boolean enabled) {
        btnCommit.setEnabled(enabled);
    }

    @Override
    public void setGetVerificationCodeButtonEnabled(boolean enabled) {

    }

    @Override
    public void showTextEmptyDialog(String msg) {
    }

    @Override
    public void getVerificationCodeAgainCountDownTimerFinish() {

    }

    @Override
    public void showProgressDialog() {
        // Shows the progress dialog the presenter asks for; onDestroy destroys it along with the
        // screen.
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }

    @Override
    public void toast(String msg) {
        // Unlike the update screen, messages appear here as a real short toast.
        SimpleToast.showShortToast(msg);
    }

    @Override
    public void showGetVerificationCodeAgainCountDownTimer(int totalTimeInSec) {
    }

    @Override
    public void setCodeButtonEnabled(boolean enabled) {

    }

    @Override
    public void closeAllSoftKeyboard() {

    }

    //region --------- 销毁该意图 -> 广播 ---------
    private void registerReceiver() {
        // The null check means onCreate registers at most one receiver.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Skips a null intent or an empty action before the comparison below.
                    if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
                    String action = intent.getAction();
                    DebugLog.e(TAG, "onReceive --> action = " + action + "");

                    if (action.equals(
                            GlobalConstant.LocalBroadcastAction.FinishVertification.name()
                    )) {
                        ACT_VerifyBankCard.this.finish();
                    }
                }
            };

            IntentFilter broadcastIntentFilter = new IntentFilter();
            broadcastIntentFilter.addAction(
                    GlobalConstant.LocalBroadcastAction.FinishVertification.name()
            );

            // Only in-process broadcasts sent through LocalBroadcastManager with this action reach
            // the receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, broadcastIntentFilter);
        }
    }

    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            // Nulling the field makes a second unregister harmless.
            broadcastReceiver = null;
        }
    }
    //endregion
}
