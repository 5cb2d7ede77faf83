/*
 * Screen for binding a corporate settlement bank account. The user enters an account number and a
 * phone number, picks a bank and then one of its branches on two picker screens, and submits. The
 * activity only gathers input and shows results. A BindingBankPresenter, wired to the two text
 * fields and the commit button, reads the values back through the BindingBankView getters and
 * answers through commitSucceed, commitFailure and the dialog and progress methods. The chosen IDs
 * live in bkId and sbkId: onActivityResult updates them and the getters return them. A local
 * FinishBind broadcast closes the page.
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
import butterknife.OnClick;

import com.valvalin.partner.R;
import com.valvalin.partner.bankPicker.ACT_BankBranch;
import com.valvalin.partner.bankPicker.ACT_GetBanksList;
import com.valvalin.partner.controls.DIALOG_BindingBankHint;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.ActivateBankCard.ActivateBankCardNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.BankCardData.BankCardDataNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.binding_settle_accounts_bank_card.BindingBankPresenter;
import com.valvalin.partner.presenter.binding_settle_accounts_bank_card.BindingBankView;

public class ACT_BindingBankCompany extends AppCompatActivity implements BindingBankView {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * This field is non-null only while the receiver is registered. registerReceiver and
     * unregisterReceiver both use it as their flag, so the receiver is added at most once and
     * removed at most once.
     */
    private BroadcastReceiver broadcastReceiver;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edit_settlement_account)
    EditText editSettlementAccount;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_open_bank)
    LinearLayout llOpenBank;
    @BindView(R.id.tv_bank_address)
    TextView tvBankAddress;
    @BindView(R.id.ll_bank_address)
    LinearLayout llBankAddress;
    @BindView(R.id.edit_company_phone)
    EditText editCompanyPhone;
    @BindView(R.id.ll_center_view)
    LinearLayout llCenterView;
    @BindView(R.id.btn_company_commit)
    TextView btnCompanyCommit;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;

    /**
     * 进入 ACT_BindingBankCompany 界面的入口方法
     */
    public static Intent newActivityIntent(Context context) {

        Intent intent = new Intent(context, ACT_BindingBankCompany.class);

        return intent;
    }

    /**
     * 通过 BankCardDataNetRespondBean 打开 ACT_BindingBankCompany
     *
     * @param context           使用者的上下文
     * @param bankCardDataNetRespondBean 结算账户信息
     * @return 跳转到 ACT_BindingBankCompany 的 Intent
     * @throws SimpleIllegalArgumentException 如果传入的对象为空
     */
    public static Intent newActivityIntentWithBankCardDataNetRespondBean(Context context,
                                                                   BankCardDataNetRespondBean bankCardDataNetRespondBean) throws SimpleIllegalArgumentException {

        if (bankCardDataNetRespondBean == null) {
            throw new SimpleIllegalArgumentException("入参 respondBean 为空.");
        }

        Intent intent = new Intent(context, ACT_BindingBankCompany.class);
        // The extra key is the enum constant's name, which onCreate reads back with
        // getSerializableExtra under the same key.
        intent.putExtra(IntentExtraKeyEnum.RespondBean.name(), bankCardDataNetRespondBean);

        return intent;
    }

    private enum IntentExtraKeyEnum {
        RespondBean,
    }

    private BindingBankPresenter presenter;//对公认证接口的 presenter
    String  bankAccount = "000000000000000000000";//结算账号
    /**
     * An empty bkId means no bank has been chosen yet; onViewClicked checks this before it opens
     * the branch picker.
     */
    String  bkId = "";//开户行 ID
    String  sbkId = "";//开户支行 ID
    String  bankName = "";//开户行名称
    String  address = "";//开户支行地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_bank_company);
        ButterKnife.bind(this);
        // The bean is absent when the page is opened through newActivityIntent, and then the form
        // starts blank.
        BankCardDataNetRespondBean bankCardDataNetRespondBean = (BankCardDataNetRespondBean) getIntent().getSerializableExtra(IntentExtraKeyEnum.RespondBean.name());//查看对公认证信息
        // The form is prefilled only when a bean with a non-empty ID arrived. These setText calls
        // run before the presenter's text watchers are attached below, so they never reach the
        // presenter.
        if (bankCardDataNetRespondBean != null && !TextUtils.isEmpty(bankCardDataNetRespondBean.getId())){
            editSettlementAccount.setText(bankCardDataNetRespondBean.getAccNo());//银行结算账号
            bkId = bankCardDataNetRespondBean.getBkId();//开户行id
            tvBankName.setText(bankCardDataNetRespondBean.getBankName());//开户行名称
            sbkId = bankCardDataNetRespondBean.getOpenBkCd();//开户支行id
            tvBankAddress.setText(bankCardDataNetRespondBean.getOpenBkCdName());//开户支行名称
            editCompanyPhone.setText(bankCardDataNetRespondBean.getPhone());//开户预留手机号
            setCommitButtonEnabled(true);//提交按钮可响应
        }
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new BindingBankPresenter(this, this);
        // The account holder name comes from the logged-in account and is display-only.
        tvAccountName.setText(LoginManageSingleton.getInstance.getAccountInfo().getCltNm());
        editSettlementAccount.addTextChangedListener(presenter.getBankAccountEditTextTextChangedListener());
        editCompanyPhone.addTextChangedListener(presenter.getPhoneEditTextTextChangedListener());
        btnCompanyCommit.setOnClickListener(presenter.getCommitButtonOnClickListener());
        // onInit runs only after the text watchers and the commit listener are attached.
        presenter.onInit();

        registerReceiver();
    }

    @OnClick({R.id.ll_open_bank, R.id.ll_bank_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open_bank://开户行
                startActivityForResult(ACT_GetBanksList.newActivityIntent(this),0);
                break;
            case R.id.ll_bank_address://开户支行
                // A branch list needs a bank ID, so without one only the hint dialog is shown.
                if (TextUtils.isEmpty(bkId)){
                    showUpdateDialog("请先选择开户银行");
                }else {
                    try {
                        // Request code 1 sends the result to the branch case of onActivityResult,
                        // while request code 0 above sends it to the bank case.
                        startActivityForResult(ACT_BankBranch.newActivityIntent(this, bkId),1);
                    } catch (SimpleIllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent choose the branch here; the result code
        // plays no part.
        if (requestCode == 0 && data != null){
            //选择开户行
            String newBkId = data.getStringExtra("bkId");
            // Picking a different bank clears sbkId and the shown branch text.
            if (!TextUtils.equals(bkId, newBkId)) {
                sbkId = "";
                address = "";
                tvBankAddress.setText(address);
            }
            // bkId is overwritten only after the comparison above. Example: with bkId "A", a
            // result of "A" keeps the chosen branch, while "B" clears it.
            bkId = newBkId;
            bankName = data.getStringExtra("bankName");
            tvBankName.setText(bankName);
        }else if (requestCode == 1 && data != null){
            //选择开户行支行
            sbkId = data.getStringExtra("sbkId");
            // The branch picker returns its display name under the "bankName" key, and that name
            // becomes the address text.
            address = data.getStringExtra("bankName");
            tvBankAddress.setText(address);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Requests are cancelled as soon as the page finishes, and onDestroy cancels them again.
        presenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();

        // 销毁进度框
        SimpleProgressDialogTools.destroy(this);

        // This call pairs with registerReceiver at the end of onCreate.
        unregisterReceiver();
    }

    /**
     * 获取界面的输入数据
     */
    @Override
    public String getBankAccountNumber() {
        // Every space is stripped, so "6222 0000 1234" reaches the presenter as "622200001234".
        return editSettlementAccount.getText().toString().replaceAll(" ", "");
    }

    /**
     * 获取选择的开户行 ID
     */
    @Override
    public String getBankName() {
        return  bkId;
    }

    /**
     * 获取选择的开户支行 ID
     */
    @Override
    public String getBankAddress() {
        return sbkId;
    }

    /**
     * This getter and the next return fixed constants rather than user input.
     */
    @Override
    public String getBkaccCrdtp() {
        return "A";
    }

    @Override
    public String getBkaccKd() {
        return "1";
    }

    @Override
    public String getBankPhone() {
        // trim removes only leading and trailing whitespace, unlike the account number, which
        // loses inner spaces too.
        return editCompanyPhone.getText().toString().trim();
    }

    /**
     * The form has no verification-code field, so the code-related callbacks below do nothing.
     */
    @Override
    public void closeAllSoftKeyboard() {

    }

    @Override
    public void setGetVerificationCodeButtonEnabled(boolean enabled) {

    }

    @Override
    public void setCodeButtonEnabled(boolean enabled) {

    }

    @Override
    public void setCommitButtonEnabled(boolean enabled) {
        btnCompanyCommit.setEnabled(enabled);
    }

    @Override
    public void toast(String message) {
        SimpleToast.showShortToast(message);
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
    public void showGetVerificationCodeAgainCountDownTimer(int currentSecond) {

    }

    @Override
    public void getVerificationCodeAgainCountDownTimerFinish() {

    }

    @Override
    public String getPhoneCode() {
        return null;
    }

    @Override
    public void showTextEmptyDialog(String message) {
        // Messages about empty fields use the same hint dialog as a missing bank choice.
        showUpdateDialog(message);
    }

    //提交成功反馈
    @Override
    public void commitSucceed(String status, String message) {
        // Statuses "1" to "4" open the success page, "9" opens the failure page with the given
        // message, and any other status opens nothing.
        switch (status){
            case  "3" :
            case  "1" :
            case  "4" :
            case  "2" :
                // The result page gets the last four characters of the space-stripped account
                // number. Example: "6222 0000 1234" gives "1234".
                commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum.Commit,true,getBankAccountNumber().substring(getBankAccountNumber().length() - 4));
                break;
            case  "9" :
                commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum.Commit,false,message);
                break;
        }

    }

    //提交失败反馈
    @Override
    public void commitFailure(String message) {
        commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum.Commit, false, message);
    }

    @Override
    public void activateSucceed(ActivateBankCardNetRespondBean activateBankCardNetRespondBean) {

    }

    //跳转到提交结果页面
    public void commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum successFailureResultParamsTypeEnum, boolean result, String message) {

        try {
            // If the result intent cannot be built, the exception is only printed and no page
            // opens.
            startActivity(ACT_SuccessFailureResult.newActivityIntentWithResultAndType(this, result, successFailureResultParamsTypeEnum, message));
        } catch (SimpleIllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示弹框
     *
     * @param message 显示的提示语
     */
    private void showUpdateDialog(String message) {
        // A new dialog is built on every call.
        new DIALOG_BindingBankHint(this, message).show();
    }

    /**
     * 注册页面的广播监听器
     */
    private void registerReceiver() {

        if (broadcastReceiver == null) {

            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // An intent that is null or has no action is ignored.
                    if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                        return;
                    }

                    String action = intent.getAction();

                    DebugLog.e(TAG, "onReceive --> action = " + action);

                    if (action.equals(GlobalConstant.LocalBroadcastAction.FinishBind.name())) {
                        finish();
                    }
                }
            };

            // 广播接收器，用于关闭本页面
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction(GlobalConstant.LocalBroadcastAction.FinishBind.name());
            // The receiver is registered with LocalBroadcastManager, so only broadcasts sent
            // through that manager inside this app reach it.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter2);
        }
    }

    /**
     * 取消页面的广播监听器
     */
    private void unregisterReceiver() {

        if (broadcastReceiver != null) {

            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }
}
