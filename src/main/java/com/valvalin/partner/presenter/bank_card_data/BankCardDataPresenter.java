/*
 * Presenter that loads the bank card data of the logged-in store once, at init, and hands the
 * whole response to the view. A single handle tracks the request. Further calls are ignored while
 * it is in flight, and cancelAllNetRequest can stop it. Failures are shown only as a toast, since
 * no preloading error view is driven here.
 */
package com.valvalin.partner.presenter.bank_card_data;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.BankCardData.BankCardDataNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.BankCardData.BankCardDataNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class BankCardDataPresenter extends XXBasePresenter<BankCardDataView> {


    //网络请求句柄
    private INetRequestHandle netRequestHandleForBankCardData = new NetRequestHandleNilObject();

    public BankCardDataPresenter(Context context, BankCardDataView mvpView) {
        super(context, mvpView);
    }

    @Override
    public void onInit() {
        // The org id comes from the login singleton at init time, so a later store switch needs a
        // new init to reload.
        requestWaitApproveResultList(LoginManageSingleton.getInstance.getCurrentStore().getOrgId());
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }


    @Override
    public void cancelAllNetRequest() {
        // Cancels whatever request the handle currently holds.
        netRequestHandleForBankCardData.cancel();
    }

    private void requestWaitApproveResultList(String orgId) {

        // A repeat call while the earlier request is not idle returns without sending anything.
        if (!netRequestHandleForBankCardData.isIdle()) {
            return;
        }


        BankCardDataNetRequestBean netRequestBean = new BankCardDataNetRequestBean(orgId);

        // The returned handle is kept so the idle guard and cancel act on this request.
        netRequestHandleForBankCardData = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<BankCardDataNetRespondBean>() {
            @Override
            public void onSuccess(BankCardDataNetRespondBean netRespondBean) {
                // The whole response bean is passed on; this presenter does not read any of its
                // fields.
                view.getBankData(netRespondBean);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // The error message is toasted, and the view gets no other signal of the failure.
                view.toast(errorBean.getMsg());
            }
        });
    }
}
