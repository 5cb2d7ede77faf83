/*
 * Lets the user edit an already bound bank card, prefilling the form from a BankCard passed in the
 * Intent. Hidden state (bank id, branch code, account type, card type) is kept in fields and
 * updated when the bank and branch pickers return through onActivityResult, with request codes 0
 * and 1. UpdateBindBankCardPresenter reads the form through the getters, and reports back through
 * onBindSucceed or toast. The isSucceed flag decides whether closing the hint dialog also closes
 * the page. A local broadcast receiver registered in onCreate and removed in onDestroy lets
 * another screen close this one.
 */
package com.valvalin.partner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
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
import com.valvalin.partner.bankPicker.ACT_GetBanksList;
import com.valvalin.partner.controls.DIALOG_BindingBankHint;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.BankCard;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.update_bind_bank_card.UpdateBindBankCardPresenter;
import com.valvalin.partner.presenter.update_bind_bank_card.UpdateBindBankView;

/**
 * 更新 已经绑定的银行卡
 */
public class ACT_UpdateBindBankCard extends AppCompatActivity implements UpdateBindBankView {

    /**
     * The constant name is the Intent extra key shared by the factory and onCreate.
     */
    private enum IntentExtraKeyEnum {
        RespondBean
    }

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
    @BindView(R.id.ll_center_view)
    LinearLayout llCenterView;
    @BindView(R.id.btn_company_commit)
    TextView btnCompanyCommit;
    @BindView(R.id.tv_bank_type)
    TextView tvType;
    private final String TAG = getClass().getSimpleName();
    /**
     * Empty until a card is prefilled or the bank picker returns; the branch picker will not open
     * while it is empty.
     */
    private String bkId = "";
    private String openBkCd = "";    //银行开户支行代号
    /**
     * Account type decides which bank picker opens and which card type is sent; "1" is the
     * corporate case per the inline comments.
     */
    private String bkaccAcctp = "";
    private String bkaccCrdtp = "";

    /**
     * A null card raises the checked SimpleIllegalArgumentException, so the screen is only started
     * with a card object.
     */
    public static Intent newActivityIntentWithUpdateBankCardDataNetRespondBean(Context context, BankCard bankCard) throws SimpleIllegalArgumentException {
        if (bankCard == null) throw new SimpleIllegalArgumentException("入参 bankCard 为空.");

        Intent intent = new Intent(context, ACT_UpdateBindBankCard.class);
        intent.putExtra(ACT_UpdateBindBankCard.IntentExtraKeyEnum.RespondBean.name(), bankCard);
        return intent;
    }

    private UpdateBindBankCardPresenter cardPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bind_bank_card);
        ButterKnife.bind(this);
        // The bank icon stays hidden until a bank is known, either from the prefilled card or from
        // the bank picker.
        ivBankIcon.setVisibility(View.GONE);
        // A "1" account kind from the login info switches the title, the account label and the
        // hint to the corporate wording; otherwise only the title changes and the layout's default
        // label stays.
        if ("1".equals(LoginManageSingleton.getInstance.getAccountInfo().getKd())) {
            //1对公
            titleBar.setTitle("绑定对公银行卡");
            tvType.setText("企业一般结算账户号: ");
            editBankAccount.setHint(new SpannableString("请输入结算账户号"));
        } else {
            titleBar.setTitle("绑定银行卡");
        }

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ACT_UpdateBindBankCard.this.finish();
            }
        });
        //intent传过来的数据
        BankCard bankCardNetRespondBean = (BankCard) getIntent().getSerializableExtra(ACT_UpdateBindBankCard.IntentExtraKeyEnum.RespondBean.name());

        // Prefill happens only when the card has a non-empty id; otherwise the form starts blank
        // and the hidden fields stay empty strings.
        if (bankCardNetRespondBean != null && !TextUtils.isEmpty(bankCardNetRespondBean.getId())) {
            tvAccountName.setText(bankCardNetRespondBean.getAccNm());
            editBankAccount.setText(bankCardNetRespondBean.getAccNo());
            bkId = bankCardNetRespondBean.getBkId();
            tvBankName.setText(bankCardNetRespondBean.getBankName());
            ivBankIcon.setVisibility(View.VISIBLE);
            Glide.with(this).load(bankCardNetRespondBean.getBankUrl()).into(ivBankIcon);
            openBkCd = bankCardNetRespondBean.getOpenBkCd();
            tvBankAddress.setText(bankCardNetRespondBean.getOpenBkCdName());
            editBankPhone.setText(bankCardNetRespondBean.getPhone());
            bkaccAcctp = bankCardNetRespondBean.getAccTp();
            // Card type is derived from account type: "1" gives "A", and any other value, null
            // included, gives "1". For example, accTp "2" yields bkaccCrdtp "1".
            if ("1".equals(bkaccAcctp)) {
                bkaccCrdtp = "A";
            } else {
                bkaccCrdtp = "1";
            }
            // With every field prefilled, commit is enabled without waiting for the presenter to
            // check the input.
            setCommitButtonEnabled(true);
        }

        cardPresenter = new UpdateBindBankCardPresenter(this, this);

        // The text watchers are attached after the prefill above, so the setText calls made during
        // prefill do not trigger them.
        editBankAccount.addTextChangedListener(cardPresenter.getBankAccountEditTextTextChangedListener());
        editBankPhone.addTextChangedListener(cardPresenter.getPhoneEditTextTextChangedListener());
        btnCompanyCommit.setOnClickListener(cardPresenter.getCommitButtonOnClickListener());

        // onInit runs only once the listeners are wired, so anything it changes in the view is
        // handled by them.
        cardPresenter.onInit();

        // Registered last; the null check inside keeps a second call from adding the receiver
        // twice.
        registerReceiver();
    }

    @Override
    public void finish() {
        // Here the page finishes first and requests are cancelled afterwards; onDestroy cancels
        // them again.
        super.finish();

        cardPresenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cardPresenter.cancelAllNetRequest();

        // 销毁进度框
        SimpleProgressDialogTools.destroy(this);
        // Stops the resend countdown.
        cardPresenter.onDestroy();

        unregisterReceiver();
    }

    @OnClick({R.id.ll_open_bank, R.id.ll_bank_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_open_bank:
                // Both pickers use request code 0, so onActivityResult handles their results the
                // same way; "1" opens the general bank list and any other type opens the personal
                // deposit-bank list.
                if ("1".equals(bkaccAcctp)) {  //对公
                    startActivityForResult(ACT_GetBanksList.newActivityIntent(ACT_UpdateBindBankCard.this), 0);
                } else {
                    startActivityForResult(ACT_PlivateDepositBank.newActivityIntent(ACT_UpdateBindBankCard.this), 0);
                }

                break;
            case R.id.ll_bank_address:
                // A branch belongs to a bank, so the branch picker needs bkId; without one a hint
                // dialog is shown instead.
                if (TextUtils.isEmpty(bkId)) {
                    showUpdateDialog("请先选择开户银行");
                    return;
                }
                try {
                    // Request code 1 routes the chosen branch to the second branch of
                    // onActivityResult.
                    startActivityForResult(ACT_BankBranch.newActivityIntent(ACT_UpdateBindBankCard.this, bkId),1);
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, not resultCode. Picking a
        // different bank clears the branch, which belongs to the old bank: bkId "A" to "B" clears
        // it, while picking "A" again keeps it.
        if (requestCode == 0 && data != null) {
            String newBkId = data.getStringExtra("bkId");
            if (!TextUtils.equals(bkId, newBkId)) {
                openBkCd = "";
                tvBankAddress.setText("");
            }
            bkId = newBkId;
            tvBankName.setText(data.getStringExtra("bankName"));
            ivBankIcon.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.getStringExtra("bankUrl")).into(ivBankIcon);

        } else if (requestCode == 1 && data != null) {
            // The branch picker returns its code under "sbkId", and it is stored as openBkCd.
            openBkCd = data.getStringExtra("sbkId");
            tvBankAddress.setText(data.getStringExtra("bankName"));

        }
    }

    //-----------------------------------------------接口实现---------------------------------------------------------

    @Override
    public void setGetVerificationCodeButtonEnabled(boolean enabled) {

    }

    @Override
    public void showGetVerificationCodeAgainCountDownTimer(int sec) {

    }

    @Override
    public void getVerificationCodeAgainCountDownTimerFinish() {

    }

    // -----------------------------------------------------------------------------

    @Override
    public String getBkId() {
        return bkId;
    }

    @Override
    public String getOpenBkCd() {
        return openBkCd;
    }

    @Override
    public String getBkaccAccno() {
        // All spaces are removed, so "6222 0000 1234" is read as "622200001234".
        return editBankAccount.getText().toString().replaceAll(" ", "");
    }

    @Override
    public String getBkaccPhone() {
        return editBankPhone.getText().toString().trim();
    }

    @Override
    public String getBkaccAcctp() {
        return bkaccAcctp;
    }

    @Override
    public String getBkaccCrdtp() {
        return bkaccCrdtp;
    }

    @Override
    public void setCommitButtonEnabled(boolean enabled) {
        btnCompanyCommit.setEnabled(enabled);
    }

    @Override
    public void showTextEmptyDialog(String message) {
        showUpdateDialog(message);
    }

    @Override
    public void onBindSucceed(String type, String bindDate) {
        // Set before branching so that any hint dialog shown later closes the page when dismissed;
        // toast resets it to false. A type not listed below only sets this flag.
        isSucceed = true;
        switch (type) {
            case "1":// 更新成功
                commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum.Update, true, "");
                break;
            case "2":// 更新新卡,等人工审核
                commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum.Update, true, "需人工审核激活,请等待");
                break;
            case "3":
                try {
                    // Type "3" opens the card-check page with the current phone, account number,
                    // bind date, bank id and branch code.
                    startActivity(ACT_CheckBankCard.newActivityIntentWithDate(ACT_UpdateBindBankCard.this, getBkaccPhone(), getBkaccAccno(), bindDate, bkId, openBkCd));
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case "4":// 对公验证
                // Takes the last four characters of the space-free account number, so
                // "622200001234" gives "1234". The message tells the user a small test deposit was
                // sent and asks them to enter its exact amount to verify the account.
                String message = "中金支付已向您尾号" + getBkaccAccno().substring(getBkaccAccno().length() - 4, getBkaccAccno().length()) + "的银行账户中打入一笔资金（0.01-1元钱），请3分钟后查询您银行账户的交易信息，并输入正确的打款金额，完成账户校验。";
                commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum.Update, true, message);
                break;
        }
    }

    /**
     * 跳到绑卡完成结果通知页面
     */
    public void commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum type, boolean success, String message) {
        // Unlike the transfer screen, this does not finish the page, so Back from the result page
        // returns here.
        try {
            Intent intent = ACT_SuccessFailureResult.newActivityIntentWithResultAndType(ACT_UpdateBindBankCard.this, success, type, message);
            startActivity(intent);
        } catch (SimpleIllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Read by the hint dialog's button handler to decide whether dismissing the dialog ends the
     * page.
     */
    private boolean isSucceed = false;

    @Override
    public void toast(String text) {
        // Errors reset the flag, so dismissing an error dialog leaves the user on the form to
        // correct it.
        isSucceed = false;
        showUpdateDialog(text);
    }

    private void showUpdateDialog(String message) {
        // Each call creates a new dialog, and its button finishes the page only when isSucceed is
        // true at the moment of the click.
        DIALOG_BindingBankHint hint = new DIALOG_BindingBankHint(this, message);
        hint.setOnBtnClickListener(new DIALOG_BindingBankHint.onBtnClickListener() {
            @Override
            public void onClick() {
                if (isSucceed) {
                    finish();
                }
            }
        });
        hint.show();
    }

    private void registerReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Intents with no action are ignored; the action is logged, then compared by
                    // enum name with the one action the filter registers.
                    if(intent != null && !TextUtils.isEmpty(intent.getAction())){
                        String action = intent.getAction();
                        DebugLog.e(TAG, "onReceive --> action = " + action);

                        if (action.equals(GlobalConstant.LocalBroadcastAction.FinishVertification.name())) {
                            // 结束该页面
                            ACT_UpdateBindBankCard.this.finish();
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(GlobalConstant.LocalBroadcastAction.FinishVertification.name());

            // Uses LocalBroadcastManager, so only broadcasts sent inside this app through the same
            // manager reach the receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        // Nulling the field after unregistering makes a repeated call do nothing.
        if(broadcastReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    private BroadcastReceiver broadcastReceiver ;

}
