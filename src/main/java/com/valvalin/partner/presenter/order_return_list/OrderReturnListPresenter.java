/*
 * Pages through the current store's order return list, handing each response to XXListPresenter's
 * cache update. Init, refresh and the preloading retry button restart at page 1, while load-more
 * asks for the next page. pageNum is shared state: it is moved before the request is built and
 * moved back if a load-more fails, and the idle check keeps a second request from changing it
 * while one is in flight.
 */
package com.valvalin.partner.presenter.order_return_list;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListRequestDirectionEnum;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;
import com.valvalin.partner.corelib.domainbean_model.OrderReturnList.OrderReturnListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.OrderReturnList.OrderReturnListNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXListPresenter;

public class OrderReturnListPresenter extends XXListPresenter<OrderReturnListView, OrderReturnListNetRespondBean, OrderInApproveList> {

    /**
     * Last page requested, counting from 1, and sent to the server as a decimal string.
     */
    private int pageNum = 1;

    private INetRequestHandle netRequestHandleForOrderReturnList = new NetRequestHandleNilObject();

    public OrderReturnListPresenter(Context context, OrderReturnListView view) {
        super(context, view, new OrderReturnListNetRespondBean());
    }

    @Override
    public void onInit() {
        requestOrderReturnList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void cancelAllNetRequest() {
        this.netRequestHandleForOrderReturnList.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestOrderReturnList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void onRefresh() {
        requestOrderReturnList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void onLoadMore() {
        requestOrderReturnList(ListRequestDirectionEnum.LoadMore);
    }

    /* 请求订单退货退款列表*/
    private void requestOrderReturnList(final ListRequestDirectionEnum direction) {
        /* 很重要,判断请求是否为空闲*/
        if (!this.netRequestHandleForOrderReturnList.isIdle()) {
            // Returning before pageNum changes matters: otherwise an ignored load-more would still
            // advance the page, and the next load-more would skip one.
            return;
        }

        /* 定义final请求体,(发完请求后的回调里要更新列表组件和列表缓存)*/
        if (direction == ListRequestDirectionEnum.Refresh) {
            // Refresh starts over; for example, after pages 1 to 3 have loaded, a refresh asks for
            // page 1 again, while a load-more moves from 3 to 4.
            this.pageNum = 1;
        } else {
            this.pageNum += 1;
        }

        // "" + pageNum turns 4 into "4"; the request bean is final so the callback can pass it on
        // with the response.
        final OrderReturnListNetRequestBean netRequestBean = new OrderReturnListNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId(), "" + this.pageNum);

        /* 发起请求*/
        this.netRequestHandleForOrderReturnList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<OrderReturnListNetRespondBean>() {
            @Override
            public void onSuccess(OrderReturnListNetRespondBean orderReturnListNetRespondBean) {
                onRequestListDataSuccessAndUpdateListCache(netRequestBean, orderReturnListNetRespondBean);
                OrderReturnListPresenter.this.view.preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // A failed load-more gives its page back so the next load-more asks for it again.
                if (direction != ListRequestDirectionEnum.Refresh) {
                    // For example, if page 4 fails, pageNum drops back to 3.
                    OrderReturnListPresenter.this.pageNum -= 1;
                }
                onRequestListDataFailure();
                // Still loading means nothing is on screen yet, so the error goes on the
                // preloading cover; otherwise a toast keeps the current list visible.
                if (OrderReturnListPresenter.this.view.isPreloadingViewLoading()) {
                    OrderReturnListPresenter.this.view.preloadingViewShowError(errorBean.getMsg());
                } else {
                    OrderReturnListPresenter.this.view.toast(errorBean.getMsg());
                }
            }
        });
    }

}
