/*
 * Loads the selected store's info for a fixed date range and, when the logged-in user's
 * organization list is still empty, fetches and caches that list so the view can build its
 * spinner. Each request kind keeps its own handle, which blocks a duplicate in-flight request and
 * is what cancelAllNetRequest cancels. The inherited isInitialized flag is set on the first
 * successful store-info load. It decides whether later feedback uses a progress dialog and toasts
 * or the full-screen preloading view. Account-info queries go to a separate presenter that shares
 * the same view.
 */
package com.valvalin.partner.presenter.selected_store;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.OrgList.OrgListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.OrgList.OrgListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.StoreInfo.StoreInfoNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.StoreInfo.StoreInfoNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;
import com.valvalin.partner.presenter.query_account_info.QueryAccountInfoPresenter;

public class SelectedStorePresenter extends XXBasePresenter<SelectedStoreView> {

    /**
     * Delegate for account-info queries against the same view, which is why SelectedStoreView also
     * extends QueryAccountInfoView.
     */
    private QueryAccountInfoPresenter presenter;
    /**
     * Handles start as nil objects so isIdle and cancel can be called before any request has been
     * made, with no null checks.
     */
    private INetRequestHandle netRequestHandleForOrgList = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForStoreInfo = new NetRequestHandleNilObject();

    private String endDate;
    private String startDate;

    public SelectedStorePresenter(Context context, SelectedStoreView view, String startDate, String endDate) {
        super(context, view);
        this.startDate = startDate;
        this.endDate = endDate;
        presenter = new QueryAccountInfoPresenter(context, view, false);
    }

    @Override
    public void onInit() {
        // Store info is requested every time. The organization list is requested only when the
        // cache in LoginManageSingleton is empty, so a cached list is reused instead of fetched
        // again.
        requestStoreInfo(LoginManageSingleton.getInstance.getCurrentStore().getOrgId()
                , startDate, endDate);
        if (LoginManageSingleton.getInstance.getUserOrgList().isEmpty()) {
            requestOrgList();
        }
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForOrgList.cancel();
        netRequestHandleForStoreInfo.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestStoreInfo(LoginManageSingleton.getInstance.getCurrentStore().getOrgId()
                , startDate, endDate);
        // The retry path also re-initializes the web view, which onInit does not do.
        view.initializeWebView();
        if (LoginManageSingleton.getInstance.getUserOrgList().isEmpty()) {
            requestOrgList();
        }
    }

    public void requestAccountInfo() {
        presenter.requestAccountInfo();
    }

    private void requestOrgList() {
        // A request already in flight makes this call a no-op rather than queueing a second one.
        if (!netRequestHandleForOrgList.isIdle()) {
            return;
        }
        OrgListNetRequestBean bean = new OrgListNetRequestBean();
        netRequestHandleForOrgList = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean,
                new IRespondBeanAsyncResponseListener<OrgListNetRespondBean>() {
                    @Override
                    public void onSuccess(OrgListNetRespondBean bean) {
                        // Caches the list before asking the view to build its spinner.
                        LoginManageSingleton.getInstance.setUserOrgList(bean.getList());
                        view.initializeSpinner();
                    }
                }
        );
    }

    /**
     * The dates passed in, not the constructor's fields, are sent and are handed back to
     * displayStoreInfo. A call made while a previous store-info request is still pending is
     * dropped, even one for different dates.
     */
    public void requestStoreInfo(String storeId, String startDate, String endDate) {
        if (!netRequestHandleForStoreInfo.isIdle()) {
            return;
        }
        StoreInfoNetRequestBean bean = new StoreInfoNetRequestBean(storeId, startDate, endDate);
        netRequestHandleForStoreInfo = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean,
                new IRespondBeanAsyncResponseListener<StoreInfoNetRespondBean>() {

                    @Override
                    public void onBegin() {
                        // Before the first success the preloading view shows progress, so the
                        // dialog is used only for later refreshes.
                        if (isInitialized) {
                            view.showProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccess(StoreInfoNetRespondBean bean) {
                        view.displayStoreInfo(bean, startDate, endDate);
                        view.preloadingViewHide();
                        if (!isInitialized) {
                            isInitialized = true;
                        }
                    }

                    @Override
                    public void onFailure(ErrorBean bean) {
                        // Errors after the first success appear as a toast, while before it they
                        // replace the preloading view's content with the message. Either way the
                        // view is reset.
                        if (isInitialized) {
                            view.toast(bean.getMsg());
                        } else {
                            view.preloadingViewShowError(bean.getMsg());
                        }
                        view.reset();
                    }

                    @Override
                    public void onEnd() {
                        if (isInitialized) {
                            view.dismissProgressDialog();
                        }
                    }
                }
        );
    }
}
