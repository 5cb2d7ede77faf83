/*
 * Withdrawal screen: it shows the user's bound card and withdrawable balance, takes an amount,
 * shows the fee, confirms through a warning dialog and then opens a result screen.
 * WithdrawPresenter supplies the amount text watcher and the click listeners. It calls back
 * through the WithdrawView methods here to fill in card data, enable the button, read or rewrite
 * the amount, and open the dialog or the result screen. A local broadcast with the FinishWithdraw
 * action closes the screen from elsewhere in the app; its receiver is registered in onCreate and
 * removed in onDestroy. Both finishing and destroying the activity cancel the presenter's network
 * work.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_WithdrawWarning;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.core_module.utils.SpannableStringHelperBuilder;
import com.valvalin.partner.corelib.domainbean_model.GetUserPayCard.GetUserPayCardNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.withdraw.WithdrawPresenter;
import com.valvalin.partner.presenter.withdraw.WithdrawView;

/**
 * 提现界面
 */
public class ACT_Withdraw extends AppCompatActivity implements WithdrawView {

    private final String TAG = getClass().getSimpleName();

    /* 控件 */
    @BindView(R.id.titleBar)
    TitleBar titleBar; // 标题栏
    @BindView(R.id.bank_name_textView)
    TextView bankNameTextView; // 银行名
    @BindView(R.id.icon_bank)
    ImageView iconBank; // 银行logo
    @BindView(R.id.withdraw_total_textView)
    TextView withdrawTotalTextView; // 可提现额度
    @BindView(R.id.amount_editText)
    EditText amountEditText; // 提现金额
    @BindView(R.id.fee_textView)
    TextView feeTextView; // 手续费
    @BindView(R.id.withdraw_button)
    TextView withdrawButton; // 提现按钮
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;
    /* Presenter */
    private WithdrawPresenter presenter;
    /* 其他的一些变量 */
    private DIALOG_WithdrawWarning dialog; // 确认窗
    /* 其他 */
    private BroadcastReceiver broadcastReceiver;

    /**
     * 返回带"新Activity"的Intent
     *
     */
    public static Intent newActivityIntent(Context context) {
        return new Intent(context, ACT_Withdraw.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        /* 基础设置 */
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // The presenter is created right after binding because the amount watcher and the withdraw
        // and retry listeners are all obtained from it. onInit and the receiver registration come
        // only after those are attached.
        ButterKnife.bind(this);

        /* 一些实例化工作 */
        presenter = new WithdrawPresenter(this, this);

        /* titleBar 设置 */
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // 直接关闭当前界面
            }
        });

        /* 回调定义 */
        amountEditText.addTextChangedListener(presenter.getAmountEditTextTextChangedListener());
        withdrawButton.setOnClickListener(presenter.getWithdrawButtonOnClickListener());
        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        /* 开始初始化流程 */
        presenter.onInit();

        /* 注册广播 */
        registerReceiver();
    }

    // *** 一些基础函数 ***************************************************************************

    @Override
    public void finish() {
        presenter.cancelAllNetRequest(); // 取消所有网络访问

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled here as well as in finish(), because the activity can be destroyed without
        // finish() being called.
        presenter.cancelAllNetRequest(); // 取消所有网络访问

        SimpleProgressDialogTools.destroy(this);

        // Dismissing a still-visible dialog keeps its window from outliving the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        unregisterReceiver(); // 注销广播接收器
    }

    @Override
    public void toast(String content) {
        SimpleToast.showShortToast(content);
    }

    @Override
    public boolean isPreloadingViewLoading() {
        return preloadingView.isLoading();
    }

    @Override
    public void preloadingViewShowLoading() {
        preloadingView.showLoading();
    }

    @Override
    public void preloadingViewHide() {
        preloadingView.hide();
    }

    @Override
    public void preloadingViewShowDataIsDeleted() {

    }

    @Override
    public void preloadingViewShowError(String errorMessage) {
        preloadingView.showError(errorMessage);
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
    public void displayUserPayCardAndAmount(GetUserPayCardNetRespondBean result) {
        // Glide crops the bank logo to fill the view, skips the fade-in animation and caches the
        // image on disk.
        Glide.with(this)
                .load(result.getIconUrl())
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iconBank);
        // Shows the bank name followed by the last four characters of the card number in
        // full-width parentheses. For example, a number ending in 5678 gives name（ 5678 ）.
        bankNameTextView.setText(result.getBankName() + "（ " + result.getBankNo().substring(result.getBankNo().length() - 4, result.getBankNo().length()) + " ）");
        // The usable amount is shown after the currency sign, inside parentheses.
        withdrawTotalTextView.setText("(可提现金额\u00a5" + result.getAmtUseamt() + ")");
    }

    @Override
    public void setWithdrawButtonEnabled(boolean enabled) {
        withdrawButton.setEnabled(enabled);
    }

    @Override
    public String getWithdrawAmount() {
        // The value is trimmed, so "  12.5 " reaches the presenter as "12.5", and a blank field
        // yields an empty string.
        return amountEditText.getText().toString().trim();
    }

    @Override
    public void setWithdrawAmount(String newWithdrawAmount) {
        // setText() 后会导致光标移位，可考虑利用 setSelection(字符串长度) 将光标移到末尾
        ToolsForThisProject.setEditTextContentWithEndSelection(amountEditText, newWithdrawAmount);
    }

    @Override
    public void displayFeeAmount(String feeAmount) {
        // 手续费金额以高亮颜色显示
        feeTextView.setText(new SpannableStringHelperBuilder()
                .append("提现手续费")
                .append(getResources().getColor(R.color.color_setting_cache_text_color), feeAmount)
                .append("元，将从平台账户中扣除；T+1日到账")
                .build());
    }

    @Override
    public void showWarningDialog(String leftButtonText, String rightButtonText) {
        // Any dialog still showing is dismissed before a new one is built, so repeated calls never
        // stack two dialogs. The presenter is handed to the new dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new DIALOG_WithdrawWarning(this, leftButtonText, rightButtonText, presenter);
        dialog.show();
    }

    @Override
    public void gotoResultActivity(boolean success) {
        // If the result screen's factory rejects its arguments with
        // SimpleIllegalArgumentException, the stack trace is printed and no screen opens.
        try {
            startActivity(ACT_SuccessFailureResult.newActivityIntentWithResultAndType(this,
                    success, GlobalConstant.SuccessFailureResultParamsTypeEnum.Withdraw, ""));
        } catch (SimpleIllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void registerReceiver() {
        // The null check stops a second call from registering another receiver.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Intents with no action are ignored. Only the FinishWithdraw action, compared
                    // by its enum name, closes the screen.
                    if (intent == null || TextUtils.isEmpty(intent.getAction()))
                        return;
                    String action = intent.getAction();
                    DebugLog.e(TAG, "onReceive --> action = " + action);
                    if (action.equals(GlobalConstant.LocalBroadcastAction.FinishWithdraw.name())) {
                        finish();
                    }
                }
            };
            /* 注册广播 */
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(GlobalConstant.LocalBroadcastAction.FinishWithdraw.name());
            // LocalBroadcastManager delivers only broadcasts sent within this app's process.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        // Clearing the field after unregistering makes a repeat call do nothing.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }
}
