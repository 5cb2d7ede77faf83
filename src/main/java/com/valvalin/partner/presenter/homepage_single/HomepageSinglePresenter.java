/*
 * Loads a store's income summary for a date range and hands it to the view. It caches the income
 * figure and the dates so that a later onInit can show them again without a network call. The
 * first onInit and the preloading refresh button both request yesterday as the range. Once a
 * request succeeds, isInitialized flips, which changes how later progress, errors and onInit
 * behave. One handle field tracks the current request so it can be cancelled.
 */
package com.valvalin.partner.presenter.homepage_single;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.StoreInfo.StoreInfoNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.StoreInfo.StoreInfoNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class HomepageSinglePresenter extends XXBasePresenter<HomepageSingleView> {

    /**
     * Replaced by the handle that each requestDomainBean call returns; cancelAllNetRequest cancels
     * whichever request it holds.
     */
    private INetRequestHandle netRequestHandleForStoreInfo = new NetRequestHandleNilObject();

    /**
     * Set only in onSuccess, so these stay null until the first successful request; onInit reads
     * them back once isInitialized is true.
     */
    private String orgIncomeCache;
    private String startDateCache;
    private String endDateCache;

    public HomepageSinglePresenter(Context context, HomepageSingleView view) {
        super(context, view);
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestStoreInfo(GlobalConstant.yesterday, GlobalConstant.yesterday);
        view.initializeWebView();
    }

    @Override
    public void onInit() {
        // After a successful load, the cached values are shown straight away instead of requesting
        // again, for example when the page is shown a second time.
        if (isInitialized) {
            view.preloadingViewHide();
            view.displayStoreInfoByCache(orgIncomeCache, startDateCache, endDateCache);
        } else {
            requestStoreInfo(GlobalConstant.yesterday, GlobalConstant.yesterday);
        }
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForStoreInfo.cancel();
    }

    public void requestStoreInfo(final String startDate, final String endDate) {
        // A new request is dropped while the current handle reports not idle, so repeated range
        // changes don't stack requests.
        if (!netRequestHandleForStoreInfo.isIdle()) {
            return;
        }

        final StoreInfoNetRequestBean netRequestBean =
                new StoreInfoNetRequestBean(LoginManageSingleton.getInstance.getDefaultStoreId(), startDate, endDate);
        netRequestHandleForStoreInfo =
                AppNetworkEngineSingleton.getInstance.
                        requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<StoreInfoNetRespondBean>() {
                            @Override
                            public void onBegin() {
                                // The progress dialog is used only after the first success; before
                                // that, the preloading view covers the loading state.
                                if (isInitialized) {
                                    view.showProgressDialog();
                                }
                            }

                            @Override
                            public void onEnd() {
                                if (isInitialized) {
                                    view.dismissProgressDialog();
                                }
                            }

                            @Override
                            public void onSuccess(StoreInfoNetRespondBean storeInfoRespond) {
                                // The dates come from the caller's arguments, not from the
                                // response.
                                orgIncomeCache = storeInfoRespond.getOrgIncome();
                                startDateCache = startDate;
                                endDateCache = endDate;

                                view.displayStoreInfo(storeInfoRespond, startDateCache,endDateCache);
                                view.preloadingViewHide();
                                isInitialized = true;
                            }

                            @Override
                            public void onFailure(ErrorBean errorBean) {
                                // A failure shows as a toast once content has loaded, or as the
                                // preloading view's error text while it is still loading; if
                                // neither applies, only reset runs.
                                if (isInitialized) {
                                    view.toast(errorBean.getMsg());
                                } else {
                                    if (view.isPreloadingViewLoading()) {
                                        view.preloadingViewShowError(errorBean.getMsg());
                                    }
                                }
                                view.reset();
                            }
                        });
    }

}
