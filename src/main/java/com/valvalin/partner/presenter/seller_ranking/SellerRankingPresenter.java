/*
 * Fetches the current store's seller ranking for a date range and drives a view that starts behind
 * a preloading screen. A single request handle blocks overlapping requests and is what
 * cancelAllNetRequest cancels. The inherited isInitialized flag is set on every success. It
 * switches later loads to a progress dialog and makes only the first success rebuild the list.
 */
package com.valvalin.partner.presenter.seller_ranking;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.SellerRankingList.SellerRankingListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.SellerRankingList.SellerRankingListNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class SellerRankingPresenter extends XXBasePresenter<SellerRankingView> {

    /**
     * Starts as a nil object so isIdle and cancel work before the first request.
     */
    private INetRequestHandle netRequestHandleForSellerRanking = new NetRequestHandleNilObject();
    private final String startDate;
    private final String endDate;

    public SellerRankingPresenter(Context context, SellerRankingView view, String startDate, String endDate) {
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
        netRequestHandleForSellerRanking.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestStoreRanking(startDate, endDate);
    }

    /**
     * The store id is read from LoginManageSingleton at call time. The date arguments may differ
     * from the constructor's, which getStartDate and getEndDate keep returning. A call while a
     * request is pending is ignored.
     */
    public void requestStoreRanking(String startDate, String endDate) {
        if (!netRequestHandleForSellerRanking.isIdle()) {
            return;
        }
        SellerRankingListNetRequestBean bean = new SellerRankingListNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId()
                , startDate, endDate);
        netRequestHandleForSellerRanking = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean,
                new IRespondBeanAsyncResponseListener<SellerRankingListNetRespondBean>() {
                    @Override
                    public void onBegin() {
                        if (isInitialized) {
                            view.showProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccess(SellerRankingListNetRespondBean bean) {
                        // notifyDataSetChanged runs only on the first success; later successes,
                        // such as a refresh, only update the top-seller display.
                        if (!isInitialized) {
                            view.notifyDataSetChanged(bean);
                        }
                        view.displayTopSeller(bean);
                        view.preloadingViewHide();
                        isInitialized = true;
                    }

                    @Override
                    public void onFailure(ErrorBean bean) {
                        // Failure routing checks whether the preloading view is still loading
                        // rather than isInitialized. An error during the first load fills the
                        // preloading screen, and later errors become toasts.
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
