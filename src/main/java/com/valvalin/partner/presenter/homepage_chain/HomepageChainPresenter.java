/*
 * Loads the chain home page figures for a date range, loads the user's org list, and redraws from
 * cached figures when initialised again. The first onInit requests yesterday's figures and the org
 * list. After a homepage request has succeeded and set the inherited isInitialized flag, onInit
 * skips the network and shows the cached income and dates. Each request has its own handle, so a
 * repeat call while one is running returns without sending. The org list goes to
 * LoginManageSingleton, not to the view.
 */
package com.valvalin.partner.presenter.homepage_chain;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.HomepageChain.HomepageChainNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.HomepageChain.HomepageChainNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.OrgList.OrgListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.OrgList.OrgListNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class HomepageChainPresenter extends XXBasePresenter<HomepageChainView> {

    private INetRequestHandle netRequestHandleForHomepageChain = new NetRequestHandleNilObject();
    /**
     * A separate handle, so the org-list request neither blocks nor is blocked by the homepage
     * request.
     */
    private INetRequestHandle netRequestHandleForOrgList = new NetRequestHandleNilObject();
    /**
     * Filled only on a successful homepage request; onInit reads it to redraw without a request.
     */
    private String allOrgIncomeCache;
    private String startDateCache;
    private String endDateCache;

    public HomepageChainPresenter(Context context, HomepageChainView view) {
        super(context, view);
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        // Retries with yesterday as both start and end date, the same range as the first load.
        requestHomepageChain(GlobalConstant.yesterday, GlobalConstant.yesterday);
        view.initializeWebView();
    }

    @Override
    public void onInit() {
        if (isInitialized == true) {
            view.preloadingViewHide();
            view.displayHomepageInfoByCache(allOrgIncomeCache,startDateCache,endDateCache);
        } else {
            //执行一次初始化
            requestHomepageChain(GlobalConstant.yesterday,GlobalConstant.yesterday);
            requestOrgList();
        }
    }
    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForHomepageChain.cancel();
        netRequestHandleForOrgList.cancel();
    }

    /**
     * 获取产业链首页数据
     */
    public void requestHomepageChain(final String startDate, final String endDate) {
        if(!netRequestHandleForHomepageChain.isIdle()){
            return;
        }
        HomepageChainNetRequestBean netRequestBean = new HomepageChainNetRequestBean(startDate,endDate);

        netRequestHandleForHomepageChain = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<HomepageChainNetRespondBean>() {
            @Override
            public void onBegin(){
                // The dialog is only used after a first success; before that, errors go to the
                // preloading view instead.
                if (isInitialized == true) {
                    view.showProgressDialog();
                }
            }
            @Override
            public void onSuccess(HomepageChainNetRespondBean respondBean) {
                //缓存数据
                isInitialized = true;
                allOrgIncomeCache = respondBean.getAllOrgIncome();
                HomepageChainPresenter.this.startDateCache = startDate;
                HomepageChainPresenter.this.endDateCache = endDate;
                view.displayHomepageInfo(respondBean,startDateCache,endDateCache);
                view.preloadingViewHide();
            }


            @Override
            public void onFailure(ErrorBean errorBean) {

                // First-load failures go to the preloading view's error state, whose refresh
                // button retries; later failures only toast.
                if (isInitialized == true) {
                    view.toast(errorBean.getMsg());
                } else {
                    view.preloadingViewShowError(errorBean.getMsg());
                }
                // reset runs on every failure, whichever way the error was shown.
                view.reset();

            }

            @Override
            public void onEnd(){
                if (isInitialized == true) {
                    view.dismissProgressDialog();
                }
            }
        });
    }
    /**
     * 获取组织列表
     */
    private void requestOrgList() {
        if(!netRequestHandleForOrgList.isIdle()){
            return;
        }
        OrgListNetRequestBean netRequestBean = new OrgListNetRequestBean();

        netRequestHandleForOrgList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<OrgListNetRespondBean>() {
            @Override
            public void onSuccess(OrgListNetRespondBean respondBean) {
                //更新用户管理的组织列表
                LoginManageSingleton.getInstance.setUserOrgList(respondBean.getList());
            }
        });
    }
}
