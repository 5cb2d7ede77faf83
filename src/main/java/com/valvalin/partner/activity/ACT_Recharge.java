/*
 * Recharge screen: the user picks a payment card, types an amount, sees the fee and submits, with
 * RechargePresenter holding the logic and calling back through RechargeView. onCreate binds the
 * views, builds the presenter, attaches listeners that the presenter supplies for amount edits,
 * the recharge button and the preloading retry, calls onInit and then registers a local broadcast
 * receiver. Choosing a card opens DIALOG_PaymentList, which is given the presenter; card details
 * come back through displayPaymentInfo. The presenter moves on to ACT_RechargePhoneCodeVertify
 * through gotoRechargePhoneCodeVertify, and the FinishRecharge and RefreshRecharge broadcasts let
 * other screens close or reload this one.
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
import com.valvalin.partner.controls.DIALOG_PaymentList;
import com.valvalin.partner.controls.DIALOG_Warning;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.PaymentList.Payment;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.recharge.RechargePresenter;
import com.valvalin.partner.presenter.recharge.RechargeView;

/**
 * Description: 充值页
 */
public class ACT_Recharge extends AppCompatActivity implements RechargeView {
    /**
     * Log tag taken from the runtime class name, used by the receiver's debug line.
     */
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.recharge_select_button)
    TextView rechargeSelectButton;
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.bank_name_textView)
    TextView bankNameTextView;
    @BindView(R.id.bank_limit_textView)
    TextView bankLimitTextView;
    @BindView(R.id.amount_editText)
    EditText amountEditText;
    @BindView(R.id.poundage_textView)
    TextView poundageTextView;
    @BindView(R.id.recharge_button)
    TextView rechargeButton;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    private RechargePresenter presenter;

    private BroadcastReceiver broadcastReceiver;

    public static Intent newActivityIntent(Context context) {
        Intent myIntent = new Intent(context, ACT_Recharge.class);

        return myIntent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);

        presenter = new RechargePresenter(this, this);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rechargeSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on every tap and is given the presenter rather than this
                // activity.
                DIALOG_PaymentList dialog = new DIALOG_PaymentList(ACT_Recharge.this, presenter);
                dialog.show();
            }
        });
        // Amount typing, the recharge tap and the retry button are handled by listener objects
        // that come from the presenter, so their rules live there.
        amountEditText.addTextChangedListener(presenter.getAmountEditTextTextChangedListener());
        rechargeButton.setOnClickListener(presenter.getRechargeButtonOnClickListener());
        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        presenter.onInit();

        // Registered after onInit and removed only in onDestroy, so the receiver stays active even
        // while a later screen is on top.
        registerReceiver();
    }

    @Override
    public void finish() {
        // Requests are cancelled before super.finish; onDestroy cancels again on a normal exit.
        presenter.cancelAllNetRequest();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();
        SimpleProgressDialogTools.destroy(this);
        // Pairs with registerReceiver in onCreate; the null checks in both make a repeated call do
        // nothing.
        unregisterReceiver();
    }

    @Override
    public void toast(String text) {
        SimpleToast.showShortToast(text);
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
    public void preloadingViewShowError(String errorInfo) {
        preloadingView.showError(errorInfo);
    }

    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }

    /**
     * This screen has no list view, so the list callbacks required by RechargeView are left empty.
     */
    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData) {

    }

    @Override
    public void stopListViewRefreshAndLoadMore() {

    }

    @Override
    public void notifyDataSetChangedForListView() {

    }

    @Override
    public void preloadingViewShowDataIsDeleted() {

    }

    @Override
    public void displayPaymentInfo(Payment model) {
        // The card icon is loaded by Glide into bankIcon, cached on disk and shown without a
        // fade-in.
        Glide.with(this).load(model.getIconUrl())
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bankIcon);
        // Shows the bank name with the last four characters of bankNo, e.g. "ABCD1234" gives "（
        // 1234 ）"; bankNo must have at least four characters or substring throws.
        bankNameTextView.setText(model.getBankName() + "（ " + model.getBankNo().substring(model.getBankNo().length() - 4, model.getBankNo().length()) + " ）");
        // The limit line is hidden when singleQuota is empty, but its text is still set;
        // singleQuota "5000" and dayQuota "20000" read 单笔5000元，单日20000元.
        bankLimitTextView.setVisibility(TextUtils.isEmpty(model.getSingleQuota()) ? View.GONE : View.VISIBLE);
        bankLimitTextView.setText("单笔" + model.getSingleQuota() + "元，单日" + model.getDayQuota()+"元");
        // Clears the amount on every card change so a value typed for the previous card is not
        // kept; setText also fires the presenter's text watcher.
        amountEditText.setText("");
    }

    @Override
    public void displayPoundage(String poundage) {
        poundageTextView.setText(poundage);
    }

    @Override
    public void setRechargeButtonEnabled(boolean enabled) {
        rechargeButton.setEnabled(enabled);
    }

    @Override
    public String getRechargeAmount() {
        // Trimmed of surrounding spaces, so it is empty when only spaces are typed.
        return amountEditText.getText().toString().trim();
    }

    @Override
    public void setRechargeAmount(String amount) {
        // Lets the presenter rewrite the amount the user typed.
        ToolsForThisProject.setEditTextContentWithEndSelection(amountEditText, amount);
    }

    @Override
    public void gotoRechargePhoneCodeVertify(String payChannelId, String payOrderId, String payTranceno,String poundage) {
        // If the intent factory rejects the arguments with SimpleIllegalArgumentException, only
        // the stack trace is printed and the screen stays where it is.
        try {
            startActivity(ACT_RechargePhoneCodeVertify.newActivityIntentWithRecharge(this, payChannelId, payOrderId, payTranceno,poundage));
        } catch (SimpleIllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWarningDialog(String message) {
        DIALOG_Warning dialog = new DIALOG_Warning(this, message);
        // Confirming the warning closes the whole recharge screen, not just the dialog.
        dialog.setOnConfirmClickListener(new DIALOG_Warning.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
        dialog.show();
    }

    private void registerReceiver() {
        // The null check keeps a second call from registering a second receiver.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Intents without an action are ignored.
                    if (intent == null || TextUtils.isEmpty(intent.getAction()))
                        return;
                    String action = intent.getAction();

                    DebugLog.e(TAG, "onReceive --> action = " + action);

                    // Actions are matched by enum constant name, the same strings added to the
                    // filter below; FinishRecharge closes the screen and RefreshRecharge reloads
                    // it through presenter.onRefresh.
                    if (action.equals(GlobalConstant.LocalBroadcastAction.FinishRecharge.name())) {
                        finish();
                    } else if (action.equals(GlobalConstant.LocalBroadcastAction.RefreshRecharge.name())) {
                        presenter.onRefresh();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(GlobalConstant.LocalBroadcastAction.FinishRecharge.name());
            intentFilter.addAction(GlobalConstant.LocalBroadcastAction.RefreshRecharge.name());
            // Registered with LocalBroadcastManager, so only broadcasts sent through that manager
            // inside this app arrive, not system-wide ones.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            // Nulling the field lets registerReceiver register again and turns a second unregister
            // into a no-op.
            broadcastReceiver = null;
        }
    }
}
