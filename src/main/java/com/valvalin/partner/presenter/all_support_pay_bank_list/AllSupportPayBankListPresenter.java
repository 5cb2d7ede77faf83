/*
 * Loads a bank list once, when the screen initialises or when the preloading view's refresh button
 * is clicked. A successful response goes into the inherited list cache and hides the preloading
 * view. A failure shows its message in the preloading view. Pull-to-refresh and load-more do
 * nothing, so no paging request is ever made.
 */
package com.valvalin.partner.presenter.all_support_pay_bank_list;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.AllSupportPayBankList.AllSupportPayBankListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.AllSupportPayBankList.AllSupportPayBankListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.AllSupportPayBankList.Bank;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXListPresenter;

public class AllSupportPayBankListPresenter extends XXListPresenter<AllSupportPayBankListView, AllSupportPayBankListNetRespondBean, Bank> {


    public AllSupportPayBankListPresenter(Context context, AllSupportPayBankListView view) {
        // An empty respond bean is passed to the list base, which uses it as the list cache before
        // any data arrives.
        super(context, view, new AllSupportPayBankListNetRespondBean());
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        // Retries the same request that onInit sends.
        reqeustSupportBankList();
    }


    @Override
    public void onInit() {
        reqeustSupportBankList();
    }


    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForSupportBankList.cancel();
    }


    /**
     * Left empty, because the whole list comes from one request and there is no paging.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }



    /**
     * The nil-object handle lets cancelAllNetRequest and the idle check work before the first
     * request.
     */
    private INetRequestHandle netRequestHandleForSupportBankList = new NetRequestHandleNilObject();

    private void reqeustSupportBankList() {
        // While a load is pending, onInit and the refresh button do not start a second request.
        if (!netRequestHandleForSupportBankList.isIdle()) {
            return;
        }
        final AllSupportPayBankListNetRequestBean netRequestBean = new AllSupportPayBankListNetRequestBean();
        netRequestHandleForSupportBankList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<AllSupportPayBankListNetRespondBean>() {
            @Override
            public void onSuccess(AllSupportPayBankListNetRespondBean respondBean) {
                // The list cache is updated first, and only then is the preloading view hidden.
                onRequestListDataSuccessAndUpdateListCache(netRequestBean,respondBean);
                view.preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean error) {
                // On failure the preloading view stays visible and shows the error message, so the
                // refresh button can retry.
                view.preloadingViewShowError(error.getMsg());
            }
        });
    }

}
