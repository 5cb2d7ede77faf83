/*
 * Shows the user center screen: a pull-to-refresh list whose only visible content is a header view
 * with the user's account info, plus dialogs that lead to bank card binding or verification
 * screens. Two presenters are created in onCreate and started in onViewCreated once the list and
 * header exist. UserCenterPresenter answers through displayUserInfo and
 * stopListViewRefreshAndLoadMore. The account-info presenter is shared with the header and answers
 * through showBindingBankCardDialog and the progress dialog callbacks. A local broadcast receiver
 * is registered with the view and removed in onDestroyView, so other screens can trigger a refresh
 * of either presenter.
 */
package com.valvalin.partner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_BindingBankCompany;
import com.valvalin.partner.activity.ACT_BindingPersonBankCard;
import com.valvalin.partner.activity.ACT_VerifyBankCard;
import com.valvalin.partner.controls.DIALOG_BindingBankHint;
import com.valvalin.partner.controls.DIALOG_TiedCardVerify;
import com.valvalin.partner.controls.DIALOG_VerifyBindingCard;
import com.valvalin.partner.controls.HEAD_UserCenter;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.UserCenter.UserCenterNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify.TiedCardVerifyNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.presenter.query_account_info.QueryAccountInfoPresenter;
import com.valvalin.partner.presenter.query_account_info.QueryAccountInfoView;
import com.valvalin.partner.presenter.user_center.UserCenterPresenter;
import com.valvalin.partner.presenter.user_center.UserCenterView;
import com.valvalin.partner.xlistview.XListView;

public class FRA_UserCenter extends Fragment implements UserCenterView, QueryAccountInfoView {
    /**
     * Bound by ButterKnife in onCreateView and null again after unbinder.unbind() in
     * onDestroyView.
     */
    @BindView(R.id.listView)
    XListView listView;
    private Unbinder unbinder;
    private UserCenterPresenter userCenterPresenter;
    private QueryAccountInfoPresenter infoPresenter;
    /**
     * Rebuilt each time the view is created and given the same infoPresenter instance the fragment
     * starts and refreshes.
     */
    private HEAD_UserCenter headerView;
    /**
     * Null whenever no receiver is registered; registerReceiver and unregisterReceiver use this to
     * avoid registering twice or unregistering a receiver that is not registered.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Holds the most recent binding dialog; each showUpdateDialog call replaces it with a new one.
     */
    private DIALOG_TiedCardVerify tiedCardVerifyDialog;
    private DIALOG_VerifyBindingCard verifyBindingCardDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are created here rather than with the view, so they outlive onDestroyView and
        // are reused when the view is recreated.
        userCenterPresenter = new UserCenterPresenter(getActivity(), this);
        infoPresenter = new QueryAccountInfoPresenter(getActivity(), this, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_usercenter, container, false);
        // Kept so onDestroyView can release the bound views.
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerView = new HEAD_UserCenter(getActivity(), infoPresenter);
        // On older Android versions a ListView header must be added before setAdapter, so this
        // order matters.
        listView.addHeaderView(headerView);
        // An empty adapter gives the list no rows of its own, leaving the header as its only
        // content; the list still needs an adapter to show the header.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new String[0]));
        listView.setPullRefreshEnable(true);
        // Load-more is turned off, which is why onLoadMore below does nothing and only stopRefresh
        // is needed later.
        listView.setPullLoadEnable(false);
        listView.setAutoLoadMore(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                userCenterPresenter.onRefresh();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Started after the header and listener are attached, so the first results have views to
        // land in.
        userCenterPresenter.onInit();
        infoPresenter.onInit();

        registerReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests of both presenters are cancelled before the views are unbound below.
        userCenterPresenter.cancelAllNetRequest();
        infoPresenter.cancelAllNetRequest();
        this.unbinder.unbind();
        // Releases the progress dialog that showProgressDialog attaches to the activity.
        SimpleProgressDialogTools.destroy(this.getActivity());
        unregisterReceiver();
    }

    @Override
    public void displayUserInfo(UserCenterNetRespondBean userCenterNetRespondBean) {
        headerView.displayUserInfo(userCenterNetRespondBean);
    }

    @Override
    public void stopListViewRefreshAndLoadMore() {
        // Only the refresh indicator needs stopping because pull-to-load is disabled.
        listView.stopRefresh();
    }

    @Override
    public void toast(String message) {
        SimpleToast.showShortToast(message);
    }

 @Override
public void showBindingBankCardDialog(TiedCardVerifyNetRespondBean tiedCardVerifyNetRespondBean, String accountType, String flag, String count) {
    // When flag is "0", count picks the dialog: "0" shows a hint dialog with no follow-up action,
    // "2" and "1" show the binding dialog with different texts, and any other count shows nothing.
    // Any other flag shows the verification dialog built from the stored card number.
    if ("0".equals(flag)) {
        if ("0".equals(count)) {
            showOutTimeDialog("今日绑定已超限，改日再试");
        } else if ("2".equals(count)) {
            showUpdateDialog(accountType, "您绑定的银行卡验证时间已过期，请绑定银行卡");
        } else if ("1".equals(count)) {
            showUpdateDialog(accountType, "您还未绑定提现的银行卡\n请绑定银行卡");
        }
    } else {
        // The card number comes from LoginManageSingleton, not from the bean passed in. The
        // message shows only its last four digits: for "6222020012345678", substring(12, 16) gives
        // "5678".
        String cardNumner = LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getBankCardNumber();
        showVerifyDialog("您还没有验证结算账户，中金支付向您尾号" + cardNumner.substring(cardNumner.length() - 4, cardNumner.length()) + "银行账户中打入一笔资金（0.01-1元钱），输入正确的打款金额，完成账户校验");
    }

}

    private void showOutTimeDialog(String subMsg) {
        new DIALOG_BindingBankHint(this.getActivity(), subMsg).show();
    }

    /**
     * accountType "0" opens the personal card binding screen. Any other value, including null,
     * opens the company binding screen because "0".equals(null) is false.
     */
    private void showUpdateDialog(final String accountType, String subMsg) {
        tiedCardVerifyDialog = new DIALOG_TiedCardVerify(this.getActivity(), subMsg);
        tiedCardVerifyDialog.setOnTiedCardClickListener(new DIALOG_TiedCardVerify.OnTiedCardClickListener() {
            @Override
            public void onTiedCardClick() {
                if ("0".equals(accountType)) {
                    startActivity(ACT_BindingPersonBankCard.newActivityIntent(FRA_UserCenter.this.getActivity()));
                } else {
                    startActivity(ACT_BindingBankCompany.newActivityIntent(FRA_UserCenter.this.getActivity()));
                }
            }
        });
        tiedCardVerifyDialog.show();
    }

    private void showVerifyDialog(String subMsg) {
        // A new dialog is built on every call and replaces the previous reference.
        verifyBindingCardDialog = new DIALOG_VerifyBindingCard(this.getActivity(), subMsg);
        verifyBindingCardDialog.setOnTiedCardClickListener(new DIALOG_VerifyBindingCard.OnBindingCardClickListener() {
            @Override
            public void onBindingCardClick() {
                startActivity(ACT_VerifyBankCard.newActivityIntent(FRA_UserCenter.this.getActivity()));
            }
        });
        verifyBindingCardDialog.show();
    }

    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(this.getActivity());
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this.getActivity());
    }

    private void registerReceiver(){
        // Registering only when the field is null keeps repeated onViewCreated calls from adding a
        // second receiver.
        if (broadcastReceiver == null){
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts without an action are ignored.
                    if (intent == null || TextUtils.isEmpty(intent.getAction())){
                        return;
                    }

                    String action = intent.getAction();
                    DebugLog.e("Constraints", "onReceive --> action = " + action);
                    if (action.equals(GlobalConstant.LocalBroadcastAction.RefreshUsercenter.name())){
                        // RefreshUsercenter refreshes through the list view, while
                        // RefreshUserBindVertification re-queries account info through
                        // infoPresenter.
                        listView.forceRefresh();
                    } else if (action.equals(GlobalConstant.LocalBroadcastAction.RefreshUserBindVertification.name())){
                        infoPresenter.onRefresh();
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            // The filter must list every action that onReceive compares against, or that broadcast
            // never arrives.
            filter.addAction(GlobalConstant.LocalBroadcastAction.RefreshUsercenter.name());
            filter.addAction(GlobalConstant.LocalBroadcastAction.RefreshUserBindVertification.name());
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, filter);
        }
    }

    private void unregisterReceiver(){
        if (broadcastReceiver != null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
            // Clearing the field lets registerReceiver register a fresh receiver when the view is
            // recreated.
            broadcastReceiver = null;
        }
    }
}
