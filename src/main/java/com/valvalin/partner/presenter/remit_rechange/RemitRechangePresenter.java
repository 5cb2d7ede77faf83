/*
 * Loads remit recharge information for the current store when the screen initialises and passes
 * the whole response to the view, showing any failure message as a toast. A single request handle
 * is replaced by each new request; it lets cancelAllNetRequest stop the pending call and keeps a
 * second call from starting while one is outstanding. The refresh button handler does nothing.
 */
package com.valvalin.partner.presenter.remit_rechange;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.RemitRechange.RemitRechangeNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.RemitRechange.RemitRechangeNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class RemitRechangePresenter extends XXBasePresenter<RemitRechangeView> {

    /**
     * Starts as a placeholder so cancel and isIdle work before the first request.
     */
    private INetRequestHandle netRequestHandleForRemitRechange = new NetRequestHandleNilObject();   // request api for get remit recharge info

    public RemitRechangePresenter(Context context, RemitRechangeView remitRechangeView) {
        super(context, remitRechangeView);
    }

    @Override
    public void onInit() {
        requestRemitRechange();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForRemitRechange.cancel();
    }

    /**
     * Public, so the screen can ask for the data again after initialisation.
     */
    public void requestRemitRechange() {

        // Returns at once while an earlier request is still pending.
        if (!netRequestHandleForRemitRechange.isIdle()) {
            return;
        }

        // The only request parameter is the current store's org id.
        RemitRechangeNetRequestBean remitRechangeNetRequestBean = new RemitRechangeNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId());
        netRequestHandleForRemitRechange = AppNetworkEngineSingleton.getInstance.requestDomainBean(
                remitRechangeNetRequestBean, new IRespondBeanAsyncResponseListener<RemitRechangeNetRespondBean>() {
                    @Override
                    public void onSuccess(RemitRechangeNetRespondBean respondBean) {
                       // The view receives the raw response bean and does all display work itself.
                       view.getRemitRechange(respondBean);
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        view.toast(errorBean.getMsg());
                    }
                });
    }

}
