/*
 * Runs the personal bank-card binding screen. The user picks a bank and then one of that bank's
 * branches through two picker screens for result, and types the card number, phone number and SMS
 * code. The edit texts and buttons are handed to listeners supplied by the presenter, which calls
 * back into the BindingBankView methods implemented here. Picker results are kept in bkId and
 * sbkId, and the presenter reads them back through getBankName and getBankAddress. A local
 * FinishBind broadcast closes the screen from elsewhere.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valvalin.partner.R;
import com.valvalin.partner.bankPicker.ACT_BankBranch;
import com.valvalin.partner.controls.DIALOG_BindingBankHint;
import com.valvalin.partner.controls.DIALOG_Warning;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.core_module.utils.SpannableStringHelperBuilder;
import com.valvalin.partner.corelib.domainbean_model.ActivateBankCard.ActivateBankCardNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.binding_settle_accounts_bank_card.BindingBankPresenter;
import com.valvalin.partner.presenter.binding_settle_accounts_bank_card.BindingBankView;

/**
 * 个人绑定
 * 银行卡绑定
 */
public class ACT_BindingPersonBankCard extends AppCompatActivity implements BindingBankView  {

    /**
     * Simple class name, used as the log tag when the broadcast receiver logs an action.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.edit_bank_account)
    EditText editBankAccount;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_open_bank)
    LinearLayout llOpenBank;
    @BindView(R.id.tv_bank_address)
    TextView tvBankAddress;
    @BindView(R.id.ll_bank_address)
    LinearLayout llBankAddress;
    @BindView(R.id.edit_bank_phone)
    EditText editBankPhone;
    @BindView(R.id.edit_verify_code)
    EditText editVerifyCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.ll_center_view)
    LinearLayout llCenterView;
    @BindView(R.id.btn_company_commit)
    TextView btnCompanyCommit;

    /**
     * Created in onCreate with this activity as both Context and view, and released in onDestroy
     * after its requests are cancelled.
     */
    private BindingBankPresenter presenter;
    /**
     * Non-null only while registered, so register and unregister can each run safely more than
     * once.
     */
    private BroadcastReceiver broadcastReceiver;

    String bankAccount = "620000000000000000000";
    /**
     * Stays empty until the bank picker returns. The branch row refuses to open while it is empty.
     */
    String bkId = "";  //银行ID
    String sbkId = ""; //支行ID
    String bankName = ""; //银行名称
    String address = ""; //网点地址

    /**
     * The screen needs no extras, so the intent only names the class.
     */
    public static Intent newActivityIntent(Context context) {
        Intent intent = new Intent(context, ACT_BindingPersonBankCard.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_person_bank_card);
        ButterKnife.bind(this);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Has to be built before the listener getters below, since each of them is read from the
        // presenter.
        presenter = new BindingBankPresenter(this, this);

        // Shows the logged-in account holder's name, so account info must already be loaded when
        // this screen opens.
        tvAccountName.setText(LoginManageSingleton.getInstance.getAccountInfo().getNm());


        // 业务代码
        // 1. 添加文本改变监听
        editBankAccount.addTextChangedListener(presenter.getBankAccountEditTextTextChangedListener());
        // 2. 发送验证码按钮监听
        btnGetCode.setOnClickListener(presenter.getCommitButtonOnClickListener());
        // 3. 手机号码EditText文本改变监听
        editBankPhone.addTextChangedListener(presenter.getPhoneEditTextTextChangedListener());
        // 4. 短信验证码EditText文本改变监听
        editVerifyCode.addTextChangedListener(presenter.getPhoneCodeEditTextTextChangedListener());
        // 5. 绑定按钮单击监听
        btnCompanyCommit.setOnClickListener(presenter.getActivateButtonOnClickListener());
        // 6. 初始化操作
        presenter.onInit();

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();//注册广播
    }

    // 在返回的时候
    @Override
    public void finish() {
        // Pending requests are cancelled as soon as the user leaves, not only when the activity is
        // destroyed. onDestroy cancels them again.
        super.finish();
        // 取消所有的网络请求
        presenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();
        // The shared progress dialog is torn down before the presenter is released.
        SimpleProgressDialogTools.destroy(this);
        // 释放 presenter
        presenter.onDestroy();

        unregisterReceiver();
    }

    @Override
    public String getBankAccountNumber() {
        // Strips every space, so "6222 0201 2345" is sent as "622202012345".
        return editBankAccount.getText().toString().replaceAll(" ",  "");
    }

    @Override
    public String getBankName() {
        // Returns the bank id chosen in the picker, not the display name, and an empty string
        // until a bank is chosen.
        return bkId;
    }

    @Override
    public String getBankAddress() {
        // Returns the branch id from the branch picker. It is empty until a branch is chosen, and
        // empty again after the bank changes.
        return sbkId;
    }

    /**
     * A fixed value given to the presenter; this screen never changes it.
     */
    @Override
    public String getBkaccCrdtp() {
        return "1";
    }

    @Override
    public String getBkaccKd() {
        return "2";
    }

    @Override
    public String getBankPhone() {
        return editBankPhone.getText().toString().trim();
    }

    @Override
    public String getPhoneCode() {
        return editVerifyCode.getText().toString().trim();
    }

    /**
     * Both arguments are ignored; the only effect is the SMS-sent toast.
     */
    @Override
    public void commitSucceed(String type, String result) {
        toast("短信验证码已发送");
    }

    @Override
    public void commitFailure(String errorMessage) {
        // The bind button stays disabled until the presenter enables it again.
        setCommitButtonEnabled(false);
        showUpdateDialog(errorMessage);
    }

    /**
     * 开通激活提交信息成功，提示框
     */
    @Override
    public void activateSucceed(ActivateBankCardNetRespondBean respondBean) {
        // A state of "1" opens the success result page. Any other state, including null, goes to
        // the retry-count dialog.
        if ("1".equals(respondBean.getState())) {
            commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum.Bind, true, "绑定成功");
        } else {
            setCommitButtonEnabled(false);
            // getErrNum must hold a decimal integer, otherwise parseInt throws
            // NumberFormatException.
            int parseInt = Integer.parseInt(respondBean.getErrNum());
            showResidueDegreeDialog(parseInt, respondBean.getReason());
        }
    }

    /**
     * 上传成功/失败后，切换到结果页面
     */
    public void commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum resultParamsType, boolean resultCondition, String failureOrSucceedReason) {
        // If building the result intent throws, only the stack trace is printed and the user stays
        // on this screen.
        try {
            // 生成要发送要转场的 act 的意图
            Intent targetAct = ACT_SuccessFailureResult
                    .newActivityIntentWithResultAndType(
                            this, resultCondition,
                            resultParamsType,
                            failureOrSucceedReason
                    );
            // 转场
            startActivity(targetAct);
        } catch (SimpleIllegalArgumentException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 验证码空了提示或者短信验证错误提示
     * @param errNum
     */
    public void showResidueDegreeDialog(int errNum, String reason) {

        String string;
        // From three failures on, the fixed lockout text is shown. Below that, the remaining count
        // is 3 - errNum; for example, errNum 1 gives "reason，您还有 2 次…".
        if (errNum >= 3) {
            string = "验证失败3次，您今日无法继续绑卡，请您明日再试";
        } else {
            string = new SpannableStringHelperBuilder()
                    .append(reason + "，您还有 ")
                    .append(getResources().getColor(R.color.red), "" + (3 - errNum))
                    .append(" 次短信验证机会，若3次错误后，当日无法进行变更绑定结算卡--请重新获取验证码")
                    .build()
                    .toString();
        }

        DIALOG_Warning warningDialog = new DIALOG_Warning(this, string);
        warningDialog.setOnConfirmClickListener(new DIALOG_Warning.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // Confirming closes the screen only when the limit has been reached. Otherwise the
                // user stays and can request a new code.
                if (errNum >= 3) {
                    finish();
                }
            }
        });
        warningDialog.show();
    }

    /**
     * 数据为空的情况下，显示的文字对话框
     * @param reason
     */
    @Override
    public void showTextEmptyDialog(String reason) {
        // Uses the same hint dialog as the other validation messages.
        showUpdateDialog(reason);
    }

    // 激活( 提交按钮)
    @Override
    public void setCommitButtonEnabled(boolean isEnabled) {
        btnCompanyCommit.setEnabled(isEnabled);
    }

    @Override
    public void setCodeButtonEnabled(boolean isEnabled) {
        // Toggles the same send-code button as setGetVerificationCodeButtonEnabled.
        btnGetCode.setEnabled(isEnabled);
    }

    @Override
    public void setGetVerificationCodeButtonEnabled(boolean isEnabled) {
        btnGetCode.setEnabled(isEnabled);
    }

    @Override
    public void showGetVerificationCodeAgainCountDownTimer(int timeCount) {
        // Each countdown tick replaces the button label; for example, 60 shows "60s".
        btnGetCode.setText(timeCount + "s");
    }

    @Override
    public void getVerificationCodeAgainCountDownTimerFinish() {
        // Restores a resend label once the countdown ends.
        btnGetCode.setText("重新发送");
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
    public void toast(String text) {
        SimpleToast.showShortToast(text);
    }

    @Override
    public void closeAllSoftKeyboard() {

    }

    // 给所有的控件添加监听
    @OnClick({R.id.ll_open_bank, R.id.ll_bank_address})
    public void onClick(View view) {
        // Reached through the click listeners set in the generated view binding. Request code 0 is
        // the bank picker and 1 is the branch picker, matching onActivityResult.
        switch (view.getId()) {
            case R.id.ll_open_bank:
                startActivityForResult(ACT_PlivateDepositBank.newActivityIntent(this), 0);
                break;
            case R.id.ll_bank_address:
                //  判断是否选择了开户银行
                if (TextUtils.isEmpty(bkId)) {
                    // Branches are looked up by bank id, so without a bank there is nothing to
                    // list.
                    showUpdateDialog("请先选择开户银行");
                    return;
                }

                try {
                    // The factory gets the bank id; if it throws, nothing opens.
                    Intent intent = ACT_BankBranch.newActivityIntent(this, bkId);
                    startActivityForResult(intent, 1);
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, and a null data intent leaves the current selection
        // untouched.
        if (requestCode == 0 && data != null) {
            String newBkId = data.getStringExtra("bkId");
            // Picking a different bank clears sbkId and the shown branch text.
            if (!TextUtils.equals(bkId, newBkId)) {
                sbkId = "";
                address = "";
                tvBankAddress.setText(address);
            }
            bkId = newBkId; //选中银行id
            bankName = data.getStringExtra("bankName");
            // The bank icon is loaded from the URL returned by the picker.
            Glide.with(this).load(data.getStringExtra("bankUrl")).into(ivBankIcon);
            tvBankName.setText(bankName);
        } else if (requestCode == 1 && data != null){
            sbkId = data.getStringExtra("sbkId"); //支行id
            // The branch picker returns its display text under the "bankName" key, which is shown
            // as the branch address.
            address = data.getStringExtra("bankName");
            tvBankAddress.setText(address);
        }
    }

    private void registerReceiver() {

        // Guards against registering a second receiver.
        if (broadcastReceiver == null) {
            // 给广播获取到的消息作处理
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts with no action are dropped before the string comparison below.
                    if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                        return;
                    }
                    String action = intent.getAction();
                    DebugLog.e(TAG, "onReceive --> " + "action = " + action);
                    // Matched against the enum name, the same string the filter registers.
                    if (action.equals(GlobalConstant.LocalBroadcastAction.FinishBind.name())) {
                        finish();
                    }
                }
            };

            // 在 filter 中添加要接受 到的 广播的 名字
            IntentFilter filter = new IntentFilter();
            filter.addAction(GlobalConstant.LocalBroadcastAction.FinishBind.name());
            // 注册本地广播
            LocalBroadcastManager
                    .getInstance(this)
                    .registerReceiver(broadcastReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            // 注销 本地广播
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            // Cleared so a later register call can create and register a fresh receiver.
            broadcastReceiver = null;
        }
    }

    private void showUpdateDialog(String string) {
        // A new hint dialog is shown for each message; earlier ones are not dismissed.
        DIALOG_BindingBankHint dialogVsswarn = new DIALOG_BindingBankHint(this, string);
        dialogVsswarn.show();
    }

}
