/*
 * Fetches account information and bank-card binding status for the current store. From the binding
 * response, it decides whether the view must show a binding dialog, and with which arguments.
 * onInit starts both requests; onRefresh repeats only the binding-status request, and the
 * preloading refresh button does nothing. Both responses are stored in LoginManageSingleton. When
 * the presenter is built with isHomapage set, a successful binding check also stamps the homepage
 * time and re-applies the latest login response to the user info. Each request has its own handle,
 * which suppresses duplicates and is cancelled by cancelAllNetRequest.
 */
package com.valvalin.partner.presenter.query_account_info;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.AccountInfo.AccountInfoNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.AccountInfo.AccountInfoNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify.TiedCardVerifyNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify.TiedCardVerifyNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class QueryAccountInfoPresenter extends XXBasePresenter<QueryAccountInfoView> {

    private INetRequestHandle netRequestHandleForAccountInfo = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForTiedCardVerify = new NetRequestHandleNilObject();
    /**
     * Set once by the constructor. It only changes what a successful binding-status response does
     * in LoginManageSingleton.
     */
    private boolean isHomapage;

    public QueryAccountInfoPresenter(Context context, QueryAccountInfoView view, boolean isHomapage) {
        super(context, view);
        this.isHomapage = isHomapage;
    }

    @Override
    public void onInit() {
        requestAccountInfo();
        requestTiedCardVerify();
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForAccountInfo.cancel();
        netRequestHandleForTiedCardVerify.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
    }

    @Override
    public void onRefresh() {
        requestTiedCardVerify();
    }

    public void requestAccountInfo() {
        // Skips the call while a previous account-info request is still pending.
        if (!netRequestHandleForAccountInfo.isIdle()) return;

        final AccountInfoNetRequestBean netRequestBean = new AccountInfoNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId());
        netRequestHandleForAccountInfo = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<AccountInfoNetRespondBean>() {
            @Override
            public void onSuccess(AccountInfoNetRespondBean respondBean) {
                // The account info is only stored; nothing on the view is updated from it here.
                LoginManageSingleton.getInstance.setAccountInfo(respondBean);
            }

            @Override
            public void onFailure(ErrorBean error) {
                view.toast(error.getMsg());
            }
        });
    }

    public void requestTiedCardVerify() {
        // Skips the call while a previous binding-status request is still pending, which also
        // covers onInit and onRefresh overlapping.
        if (!netRequestHandleForTiedCardVerify.isIdle()) return;

        final TiedCardVerifyNetRequestBean netRequestBean = new TiedCardVerifyNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId());
        netRequestHandleForTiedCardVerify = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<TiedCardVerifyNetRespondBean>() {
            @Override
            public void onSuccess(TiedCardVerifyNetRespondBean respondBean) {
                // The presenter is marked initialized only by a successful binding-status
                // response, never by the account-info request.
                isInitialized = true;
                LoginManageSingleton.getInstance.setTiedCardVerifyInfo(respondBean);
                if (isHomapage) {
                    // The timestamp is set before updateUserInfo runs. updateUserInfo is fed the
                    // cached latest login response, not data from this request.
                    LoginManageSingleton.getInstance.setHomepageTimeStamp();
                    LoginManageSingleton.getInstance.updateUserInfo(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean());
                }
                // Runs after the response has been stored, so the dialog decision comes last.
                checkBindingType(respondBean);
            }


            @Override
            public void onFailure(ErrorBean error) {
                view.toast(error.getMsg());
            }
        });
    }

    /**
     * Maps a binding-status response to at most one showBindingBankCardDialog call. Nothing
     * happens unless getStatus is "0". After that, getKd selects the branch; any other getKd
     * value, or a branch whose conditions all fail, shows no dialog. The last two arguments are
     * what the view calls bindType and state.
     */
    public void checkBindingType(TiedCardVerifyNetRespondBean tiedCardVerifyNetRespondBean) {
        if (!"0".equals(tiedCardVerifyNetRespondBean.getStatus())) return;

        switch (tiedCardVerifyNetRespondBean.getKd()) {
            case "0":
                // With getKd "0", a getLimitTimes of "0" takes priority and gives ("0","0").
                // Otherwise a getState of "0" gives ("0","1").
                if ("0".equals(tiedCardVerifyNetRespondBean.getLimitTimes())) {
                    view.showBindingBankCardDialog(tiedCardVerifyNetRespondBean, tiedCardVerifyNetRespondBean.getKd(), "0", "0");
                } else if ("0".equals(tiedCardVerifyNetRespondBean.getState())) {
                    view.showBindingBankCardDialog(tiedCardVerifyNetRespondBean, tiedCardVerifyNetRespondBean.getKd(), "0", "1");
                }
                break;
            case "1":
                // With getKd "1", the checks run in order and the first match wins. getVerityNum
                // "0" gives ("0","0"), and getState "0" gives ("0","1"). getIsVerification "0"
                // gives ("0","2") when getTermOfValidity is "0", otherwise ("1","1"). For example,
                // verity num "2", state "1", is-verification "0" and term "5" yield bindType "1"
                // and state "1".
                if ("0".equals(tiedCardVerifyNetRespondBean.getVerityNum())) {
                    view.showBindingBankCardDialog(tiedCardVerifyNetRespondBean, tiedCardVerifyNetRespondBean.getKd(), "0", "0");
                } else if ("0".equals(tiedCardVerifyNetRespondBean.getState())) {
                    view.showBindingBankCardDialog(tiedCardVerifyNetRespondBean, tiedCardVerifyNetRespondBean.getKd(), "0", "1");
                } else if ("0".equals(tiedCardVerifyNetRespondBean.getIsVerification())) {
                    if ("0".equals(tiedCardVerifyNetRespondBean.getTermOfValidity())) {
                        view.showBindingBankCardDialog(tiedCardVerifyNetRespondBean, tiedCardVerifyNetRespondBean.getKd(), "0", "2");
                    } else {
                        view.showBindingBankCardDialog(tiedCardVerifyNetRespondBean, tiedCardVerifyNetRespondBean.getKd(), "1", "1");
                    }
                }
                break;
        }

    }
}
