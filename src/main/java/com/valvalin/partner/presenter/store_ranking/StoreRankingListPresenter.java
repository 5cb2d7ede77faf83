/*
 * Fetches the current store's sales ranking for a date range and drives a view that starts behind
 * a preloading screen. One request handle keeps requests from overlapping and is what
 * cancelAllNetRequest cancels. The inherited isInitialized flag, set on every success, routes
 * later loads through a progress dialog and limits list rebuilding to the first success.
 */
package com.valvalin.partner.presenter.store_ranking;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.StoreRankingList.StoreRankingListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.StoreRankingList.StoreRankingListNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class StoreRankingListPresenter extends XXBasePresenter<StoreRankingListView> {

    /**
     * Starts as a nil object so isIdle and cancel work before the first request.
     */
    private INetRequestHandle netRequestHandleForStoreRanking = new NetRequestHandleNilObject();
    private final String startDate;
    private final String endDate;

    public StoreRankingListPresenter(Context context, StoreRankingListView view, String startDate, String endDate) {
        super(context, view);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onInit() {
        requestStoreRanking(startDate, endDate);
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForStoreRanking.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestStoreRanking(startDate, endDate);
    }

    /**
     * The store id comes from LoginManageSingleton at call time. Dates passed here can differ from
     * the constructor's, which the getters below still return. A call while a request is pending
     * is ignored.
     */
    public void requestStoreRanking(String startDate, String endDate) {
        if (!netRequestHandleForStoreRanking.isIdle()) {
            return;
        }
        StoreRankingListNetRequestBean bean = new StoreRankingListNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId()
                , startDate, endDate);
        netRequestHandleForStoreRanking = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean,
                new IRespondBeanAsyncResponseListener<StoreRankingListNetRespondBean>() {
                    @Override
                    public void onBegin() {
                        if (isInitialized) {
                            view.showProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccess(StoreRankingListNetRespondBean bean) {
                        // The list is rebuilt only on the first success; later successes, such as
                        // a refresh, only update the sales amount.
                        if (!isInitialized) {
                            view.notifyDataSetChanged(bean);
                        }
                        view.displaySalesAmount(bean);
                        view.preloadingViewHide();
                        isInitialized = true;
                    }

                    @Override
                    public void onFailure(ErrorBean bean) {
                        // Routing depends on whether the preloading view is still loading, not on
                        // isInitialized. An error during the first load fills the preloading
                        // screen, and later errors become toasts.
                        if (view.isPreloadingViewLoading()) {
                            view.preloadingViewShowError(bean.getMsg());
                        } else {
                            view.toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onEnd() {
                        if (isInitialized) {
                            view.dismissProgressDialog();
                        }
                    }
                });
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
