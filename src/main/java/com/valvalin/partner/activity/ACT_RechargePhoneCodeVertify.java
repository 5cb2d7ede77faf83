/*
 * Runs the screen where the user enters an SMS verification code to confirm a recharge. A caller
 * builds the launch intent with newActivityIntentWithRecharge, which stores phone, amount, serial
 * number and bind number as extras keyed by enum names. onCreate reads the extras back and passes
 * all of them except the phone to the presenter. It then takes the input filters, text watcher and
 * both button listeners from that presenter. From then on the presenter drives the screen through
 * the view callbacks implemented here: progress dialog, button states, countdown text, warnings
 * and the result screen. A local FinishRecharge broadcast closes the screen, and network requests
 * are cancelled both on finish and on destroy.
 */
package com.valvalin.partner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_Warning;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.recharge_code_vertify.RechargeCodeVertifyPresenter;
import com.valvalin.partner.presenter.recharge_code_vertify.RechargeCodeVertifyView;

public class ACT_RechargePhoneCodeVertify extends AppCompatActivity implements RechargeCodeVertifyView {

    /**
     * Built from the runtime class name and used only as the log tag when a broadcast arrives.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * A null value means no receiver is registered, so registering twice or unregistering when
     * nothing is registered both do nothing.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Created in onCreate; finish, onDestroy and the bound listeners all assume it is non-null.
     */
    private RechargeCodeVertifyPresenter presenter;

    @BindView(R.id.titleBar) TitleBar titleBar;
    @BindView(R.id.phone_textView) TextView phoneTextView;
    @BindView(R.id.get_verification_code_button) TextView getVerificationCodeButton;
    @BindView(R.id.verification_code_editText) EditText verificationCodeEditText;
    @BindView(R.id.confirm_button) TextView confirmButton;

    /**
     * Phone, bizSerialNumber and bindNo must be non-null and non-empty, or the checked exception
     * is thrown and the caller must handle it. Amount is stored as given.
     */
    public static Intent newActivityIntentWithRecharge(Context context, String phone, String amount, String bizSerialNumber, String bindNo) throws SimpleIllegalArgumentException {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(bizSerialNumber) || TextUtils.isEmpty(bindNo)) {
            throw new SimpleIllegalArgumentException("入参 phone | amount | bizSerialNumber 为空 | bindNo 为空.");
        }
        Intent intent = new Intent(context, ACT_RechargePhoneCodeVertify.class);
        // Keys are the enum constant names, so onCreate can only read the values back through the
        // same enum.
        intent.putExtra(IntentExtraKeyEnum.Phone.name(), phone);
        intent.putExtra(IntentExtraKeyEnum.Amount.name(), amount);
        intent.putExtra(IntentExtraKeyEnum.BizSerialNumber.name(), bizSerialNumber);
        intent.putExtra(IntentExtraKeyEnum.BindNo.name(), bindNo);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_phone_code_vertify);

        // Must run after setContentView and before any bound field is used, since it assigns those
        // fields from the inflated layout.
        ButterKnife.bind(this);

        // Any of these may be null if the activity was started without the factory; amount is
        // never validated.
        final String phone = getIntent().getStringExtra(IntentExtraKeyEnum.Phone.name());
        final String amount = getIntent().getStringExtra(IntentExtraKeyEnum.Amount.name());
        final String bizSerialNumber = getIntent().getStringExtra(IntentExtraKeyEnum.BizSerialNumber.name());
        final String bindNo = getIntent().getStringExtra(IntentExtraKeyEnum.BindNo.name());

        // Must exist before the listener getters below are called, because every input handler
        // comes from the presenter.
        presenter = new RechargeCodeVertifyPresenter(this, this, amount, bizSerialNumber, bindNo);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The text reads "SMS verification code has been sent to your phone" followed by the phone
        // number.
        phoneTextView.setText("短信验证码已发送至您的手机" + phone);
        verificationCodeEditText.setFilters(presenter.getVerificationCodeEditTextFilters());
        verificationCodeEditText.addTextChangedListener(presenter.getVerifcodeEditTextTextChangedListener());
        getVerificationCodeButton.setOnClickListener(presenter.getGetVerifcodeButtonOnClickListener());
        confirmButton.setOnClickListener(presenter.getVertifyCodeButtonOnClickListener());

        // Called only after all listeners are attached, so any state the presenter sets at once
        // lands on fully wired views.
        presenter.onInit();
        registerReceiver();
    }

    @Override
    public void finish() {
        // Cancelling before super.finish stops in-flight requests as soon as the screen starts
        // closing, not only when it is destroyed.
        presenter.cancelAllNetRequest();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling again covers destruction that does not go through finish(), such as a
        // configuration change.
        presenter.cancelAllNetRequest();
        SimpleProgressDialogTools.destroy(this);
        presenter.onDestroy();
        // Pairs with registerReceiver in onCreate so the local broadcast manager no longer holds
        // this activity.
        unregisterReceiver();
    }

    @Override
    public void toast(String toast) {
        SimpleToast.showShortToast(toast);
    }

    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }

    @Override
    public void setConfirmButtonEnabled(boolean enable) {
        confirmButton.setEnabled(enable);
    }

    @Override
    public String getVerificationCode() {
        // Surrounding whitespace is dropped, so " 1234 " is returned as "1234".
        return verificationCodeEditText.getText().toString().trim();
    }

    @Override
    public void setGetVerificationCodeButtonEnabled(boolean enable) {
        getVerificationCodeButton.setEnabled(enable);
    }

    @Override
    public void showGetVerificationCodeAgainCountDownTimer(int remainingSecond) {
        // For example, 59 remaining seconds shows "59s" on the button.
        getVerificationCodeButton.setText(remainingSecond + "s");
    }

    @Override
    public void getVerificationCodeAgainCountDownTimerFinish() {
        // Sets the button text to "resend" once the countdown ends.
        getVerificationCodeButton.setText("重新发送");
    }

    @Override
    public void showWarningDialog(String warning, boolean finishAfterClickConfirm) {
        // With finishAfterClickConfirm true, confirming closes this screen; otherwise no confirm
        // listener is attached.
        DIALOG_Warning dialog = new DIALOG_Warning(this, warning);
        if (finishAfterClickConfirm) {
            dialog.setOnConfirmClickListener(new DIALOG_Warning.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    finish();
                }
            });
        }
        dialog.show();
    }

    @Override
    public void gotoResultActivity(boolean success, String message) {
        // If building the result intent throws, the exception is only printed and the user stays
        // on this screen.
        try {
            startActivity(ACT_SuccessFailureResult.newActivityIntentWithResultAndType(
                    this,
                    success,
                    GlobalConstant.SuccessFailureResultParamsTypeEnum.Recharge,
                    message));
        } catch (SimpleIllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Constant names serve as the intent extra keys shared by the factory and onCreate.
     */
    private enum IntentExtraKeyEnum {
        Phone, Amount, BizSerialNumber, BindNo
    }

    private void registerReceiver() {
        // The null check keeps a second call from registering a duplicate receiver.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Intents without an action are ignored, and only FinishRecharge closes the
                    // screen.
                    if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                        String action = intent.getAction();
                        DebugLog.e(TAG, "onReceive --> action = " + action);
                        if (action.equals(GlobalConstant.LocalBroadcastAction.FinishRecharge.name())) {
                            ACT_RechargePhoneCodeVertify.this.finish();
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(GlobalConstant.LocalBroadcastAction.FinishRecharge.name());
            // Only broadcasts sent through LocalBroadcastManager inside this process reach this
            // receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            // Clearing the field lets a later registerReceiver call build and register a fresh
            // receiver.
            broadcastReceiver = null;
        }
    }
}
