/*
 * Runs the screen where the user confirms a bank account by typing the small amount deposited into
 * it. The caller builds the launch Intent with newActivityIntentWithDate, which puts the card
 * number and deadline into extras that onCreate reads back for the two info lines. Typing and
 * submit clicks are handled by listeners taken from UpdateValidatePresenter, which calls back
 * through the UpdateValidateView methods: getActiinfo supplies the amount and activateSucceed
 * delivers the server reply. A local FinishVertification broadcast closes the screen from
 * elsewhere; the receiver is registered in onCreate and removed in onDestroy.
 */
package com.valvalin.partner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_BindingBankHint;
import com.valvalin.partner.controls.DIALOG_Warning;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SpannableStringHelperBuilder;
import com.valvalin.partner.corelib.domainbean_model.UpdateValidate.UpdateValidateNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.update_validate.UpdateValidatePresenter;
import com.valvalin.partner.presenter.update_validate.UpdateValidateView;

public class ACT_UpdateValidate extends AppCompatActivity implements UpdateValidateView {
    /**
     * Log tag, used when the finish receiver logs each action it gets.
     */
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
    @BindView(R.id.ll_center_view)
    LinearLayout llCenterView;

    private UpdateValidatePresenter presenter;
    private BroadcastReceiver broadcastReceiver;

    /**
     * Enum constant names serve as the extra keys, so the factory and onCreate use the same
     * spelling.
     */
    private enum IntentExtraKeyEnum {
        BankCardNumber, TimeOut
    }

    /**
     * Rejects a null or empty card number or deadline with a checked exception before any Intent
     * exists, so onCreate can expect both extras when launched this way.
     */
    public static Intent newActivityIntentWithDate(Context context, String bankCardNumber, String timeOut) throws SimpleIllegalArgumentException {
        if (TextUtils.isEmpty(bankCardNumber) || TextUtils.isEmpty(timeOut))
            throw new SimpleIllegalArgumentException("入参 BankCardNumber 为空 | TimeOut 为空 ");
        Intent intent = new Intent(context, ACT_UpdateValidate.class);
        intent.putExtra(IntentExtraKeyEnum.BankCardNumber.name(), bankCardNumber);
        intent.putExtra(IntentExtraKeyEnum.TimeOut.name(), timeOut);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_validate);
        ButterKnife.bind(this);
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the activity is started without the factory, getStringExtra returns null and string
        // concatenation shows the literal text null in the message.
        tvVerifyInfo.setText("中金支付已向您"
                + getIntent().getStringExtra(IntentExtraKeyEnum.BankCardNumber.name())
                + "的银行账户中打入一笔资金（0.01-1元），请输入正确的打款金额，以完成银行账户校验。");
        tvTimeLimit.setText("请在"
                + getIntent().getStringExtra(IntentExtraKeyEnum.TimeOut.name())
                + "之前完成");
        // The presenter must exist before the next two lines, because the text watcher and click
        // listener both come from it; onInit runs only after they are attached.
        presenter = new UpdateValidatePresenter(this, this);
        editPrice.addTextChangedListener(presenter.getPhoneCodeEditTextTextChangedListener());
        btnCommit.setOnClickListener(presenter.getActivateButtonOnClickListener());
        presenter.onInit();

        // 添加销毁意图
        registerReceiver();
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels the presenter's pending requests as soon as the screen is closed, so a late
        // reply does not call back into a finishing activity.
        presenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();

        // Pairs with registerReceiver in onCreate; without it LocalBroadcastManager keeps holding
        // the receiver, and through it this activity.
        unregisterReceiver();
    }


    @Override
    public String getActiinfo() {
        // Trimmed typed amount; a blank field gives an empty string, not null.
        return editPrice.getText().toString().trim();
    }

    @Override
    public String getBizSerialNumber() {
        // This screen has no serial number to give, so the presenter always gets an empty string.
        return "";
    }


    @Override
    public void setCommitButtonEnabled(boolean enabled) {
        btnCommit.setEnabled(enabled);
    }

    @Override
    public void activateSucceed(UpdateValidateNetRespondBean activateBankCardNetRespondBean) {
        // State "1" counts as success and opens the result screen; any other value, null included,
        // goes to the retry dialog, and the constant-first equals avoids a NullPointerException.
        if ("1".equals(activateBankCardNetRespondBean.getState())) {
            commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum.Vertification, true, "验证成功");

        } else {
            // Submit is disabled while the failure dialog is shown; getNumber is taken as the
            // count of failed attempts so far.
            setCommitButtonEnabled(false);
            showResidueDegreeDialog(activateBankCardNetRespondBean.getNumber(), activateBankCardNetRespondBean.getReason());
        }
    }


    @Override
    public void toast(String msg) {
        // Messages from the presenter appear in a hint dialog here, not as a short toast.
        showUpdateDialog(msg);
    }

    /**
     * 提交成功或失败画面
     *
     * @param type
     * @param success
     * @param msg
     */
    public void commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum type, boolean success, String msg) {
        // If the result screen's factory throws, the error is only printed, so nothing opens and
        // the user stays on this screen.
        try {
            startActivity(
                    ACT_SuccessFailureResult.newActivityIntentWithResultAndType(
                            ACT_UpdateValidate.this,
                            success,
                            type,
                            msg
                    )
            );
        } catch (SimpleIllegalArgumentException sysError) {
            // TODO 此类异常必须本地修正
            sysError.printStackTrace();
        }
    }

    /**
     * num is the failed-attempt count and is final because the confirm listener reads it. At 3 or
     * more a fixed lockout message is shown; below that the server reason is followed by the
     * remaining attempts in red, for example num 1 gives 3 - 1 = 2.
     */
    public void showResidueDegreeDialog(final int num, String msg) {
        String alertMessage = null;

        if (num >= 3) {
            // 当日无法绑卡
            alertMessage = "验证错误3次，您今日无法继续绑卡，请您明日再试";
        } else {
            // 合成msg
            alertMessage = new SpannableStringHelperBuilder()
                    .append(msg + ", 请重新获取，您还有 ")
                    .append(getResources().getColor(R.color.red), (3 - num) + "")
                    .append(" 次错误机会，若3次错误后，则该卡当日无法进行绑卡")
                    .build()
                    .toString();
        }
        DIALOG_Warning dialog = new DIALOG_Warning(
                ACT_UpdateValidate.this,
                alertMessage
        );

        // Confirm closes the page only at the lockout count; below it the dialog just closes and
        // the typed amount stays.
        dialog.setOnConfirmClickListener(new DIALOG_Warning.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // 当次数>=3 , 关闭本页
                if (num >= 3) {
                    ACT_UpdateValidate.this.finish();
                }
            }
        });

        dialog.show();
    }

    private void showUpdateDialog(String msg) {
        DIALOG_BindingBankHint dialog = new DIALOG_BindingBankHint(ACT_UpdateValidate.this, msg);
        dialog.show();
    }

    //region --------- 销毁该意图 -> 广播 ---------
    private void registerReceiver() {
        // The null check keeps registration to one receiver even if this runs twice.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Ignores a null intent or an empty action before comparing, so action.equals
                    // below cannot hit null.
                    if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
                    String action = intent.getAction();
                    DebugLog.e(TAG, "onReceive --> action = " + action + "");

                    if (action.equals(
                            GlobalConstant.LocalBroadcastAction.FinishVertification.name()
                    )) {
                        ACT_UpdateValidate.this.finish();
                    }
                }
            };
            IntentFilter broadcastIntentFilter = new IntentFilter();
            broadcastIntentFilter.addAction(
                    GlobalConstant.LocalBroadcastAction.FinishVertification.name()
            );
            // LocalBroadcastManager delivers only broadcasts sent through it in this process, so
            // the close signal must be sent the same way.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, broadcastIntentFilter);
        }
    }

    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            // Clearing the field makes a second unregister a no-op and lets a later register
            // create a new receiver.
            broadcastReceiver = null;
        }
    }
    //endregion
}
