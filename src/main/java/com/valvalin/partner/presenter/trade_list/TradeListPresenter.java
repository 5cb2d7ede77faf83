/*
 * Fetches the store's trade list page by page and feeds each result into the list cache kept by
 * XXListPresenter. Initial load, the preloading refresh button and pull-to-refresh all request
 * page 1, and load-more asks for the next page. Only one list request runs at a time. pageNum and
 * the inherited isInitialized flag carry state between calls, and currentType filters every
 * request made after setCurrentType.
 */
package com.valvalin.partner.presenter.trade_list;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListRequestDirectionEnum;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.TradeList.TradeListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.TradeList.TradeListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.TradeList.TradeModel;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXListPresenter;

public class TradeListPresenter extends XXListPresenter<TradeListView, TradeListNetRespondBean, TradeModel> {

    public TradeListPresenter(Context context, TradeListView view) {
        super(context, view, new TradeListNetRespondBean());
    }

    private GlobalConstant.TradeTypeEnum currentType = GlobalConstant.TradeTypeEnum.All;
    /**
     * Number of the most recently requested page, counted from 1.
     */
    private int pageNum = 1;
    private INetRequestHandle netRequestHandleForTradeList = new NetRequestHandleNilObject();

    @Override
    public void onInit() {
        requestTradeList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForTradeList.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestTradeList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void onRefresh() {
        requestTradeList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void onLoadMore() {
        requestTradeList(ListRequestDirectionEnum.LoadMore);
    }

    /**
     * Only stores the filter; nothing is fetched until the caller makes a request.
     */
    public void setCurrentType(GlobalConstant.TradeTypeEnum type) {
        currentType = type;
    }

    public void requestTradeList(final ListRequestDirectionEnum direction) {

        // A call made while a request is running is ignored, not queued, so pageNum is not moved
        // again while an answer is pending.
        if (!netRequestHandleForTradeList.isIdle()) {
            return;
        }

        // Refresh restarts at page 1, and load-more advances first. For example, after pages 1 and
        // 2 the next load-more sends "3".
        if (direction == ListRequestDirectionEnum.Refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }

        final TradeListNetRequestBean netRequestBean = new TradeListNetRequestBean(pageNum + "", LoginManageSingleton.getInstance.getCurrentStore().getOrgId(), currentType.getCode() + "");
        netRequestHandleForTradeList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<TradeListNetRespondBean>() {
            @Override
            public void onBegin() {
                /** 第一次加载时,正在加载的网络请求界面显示,不显示mainView's 下拉刷新 和 下载更多的进度Dialog */
                if (isInitialized && direction == ListRequestDirectionEnum.Refresh) {
                    view.showProgressDialog();
                }
            }

            @Override
            public void onSuccess(TradeListNetRespondBean bean) {
                // Marks that data has loaded once. From then on, refreshes use the progress dialog
                // instead of the preloading view.
                isInitialized = true;
                // The request bean goes to the base class's cache update along with the result.
                onRequestListDataSuccessAndUpdateListCache(netRequestBean, bean);
                view.preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean error) {
                // Undoes the earlier increment so a retry asks for the same page: pageNum 3 became
                // 4, the request failed, and it returns to 3.
                if (direction == ListRequestDirectionEnum.LoadMore) {
                    pageNum--;
                }
                onRequestListDataFailure();
                if (view.isPreloadingViewLoading()) {
                    view.preloadingViewShowError(error.getMsg());
                } else {
                    view.toast(error.getMsg());
                }
            }

            @Override
            public void onEnd() {
                // Uses the same condition as onBegin, so the dialog is dismissed only when onBegin
                // showed it.
                if (isInitialized && direction == ListRequestDirectionEnum.Refresh) {
                    view.dismissProgressDialog();
                }
            }
        });
    }


}
