/*
 * Drives a paged list of orders requested with the Agree audit type, and lets the user request a
 * return on one of them. onInit, the preloading view's refresh button and pull-to-refresh all
 * fetch page one, while onLoadMore fetches the next page. A successful page is handed to the base
 * list presenter's cache update, and a failed load-more rolls the page counter back. The list and
 * return requests each keep their own handle, which blocks a second call while one is running and
 * lets cancelAllNetRequest stop both. A finished return asks the view to reload its list.
 */
package com.valvalin.partner.presenter.paid_list;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListRequestDirectionEnum;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;
import com.valvalin.partner.corelib.domainbean_model.ReturnOrder.ReturnOrderNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.ReturnOrder.ReturnOrderNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXListPresenter;

public class PaidListPresenter extends XXListPresenter<PaidListView, ApproveListNetRespondBean, OrderInApproveList> {
    /**
     * Page sent with the next list request. It starts at 1, is reset to 1 on refresh, and is
     * raised before each load-more.
     */
    private int pageNum = 1;
    /**
     * Both handles start as nil objects, so isIdle and cancel can be called before any request
     * exists. Each is then replaced by the handle the engine returns.
     */
    private INetRequestHandle netRequestHandleForPaidList = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForReturn = new NetRequestHandleNilObject();

    public PaidListPresenter(Context context, PaidListView view) {
        super(context, view, new ApproveListNetRespondBean());
    }

    @Override
    public void onInit() {
        requestPaidList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForPaidList.cancel();
        netRequestHandleForReturn.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestPaidList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void onRefresh() {
        requestPaidList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void onLoadMore() {
        requestPaidList(ListRequestDirectionEnum.LoadMore);
    }

    private void requestPaidList(final ListRequestDirectionEnum direction) {
        // Drops the call while a list request is still running, so an overlapping refresh and
        // load-more cannot both change pageNum.
        if (!netRequestHandleForPaidList.isIdle()) return;

        if (direction == ListRequestDirectionEnum.Refresh) {
            pageNum = 1;
        } else {
            // After page 1 has loaded, load-more sends page 2. If that fails, onFailure steps back
            // to 1, so the next load-more retries page 2.
            pageNum++;
        }
        // Besides the current store's org id and the page number, the request carries the Agree
        // audit type code and a fixed "1", all passed as strings.
        final ApproveListNetRequestBean netRequestBean = new ApproveListNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId(), GlobalConstant.AuditOrderTypeEnum.Agree.getCode() + "", "1", pageNum + "");
        netRequestHandleForPaidList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<ApproveListNetRespondBean>() {
            @Override
            public void onSuccess(ApproveListNetRespondBean respondBean) {
                // The base list presenter updates its list cache from this response, and receives
                // the request bean alongside it.
                onRequestListDataSuccessAndUpdateListCache(netRequestBean, respondBean);
                view.preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean error) {
                if (direction == ListRequestDirectionEnum.LoadMore) {
                    pageNum--;
                }
                // When the preloading view is still showing, the error goes there, where the
                // refresh button re-runs page one. Otherwise a toast leaves the list already on
                // screen in place.
                onRequestListDataFailure();
                if (view.isPreloadingViewLoading()) {
                    view.preloadingViewShowError(error.getMsg());
                } else {
                    view.toast(error.getMsg());
                }
            }
        });
    }

    public void requestReturn(OrderInApproveList orderInApproveList, String reason, String accounts, String patiented, String name) {
        // Ignored while a return request is in flight, so repeated taps send one request.
        if (!netRequestHandleForReturn.isIdle()) return;

        // The order is identified to the server by its purchase code. The other four values are
        // passed through exactly as given.
        ReturnOrderNetRequestBean returnOrderNetRequestBean = new ReturnOrderNetRequestBean(
                orderInApproveList.getPurchaseCode(),
                reason,
                accounts,
                patiented,
                name);

        netRequestHandleForReturn = AppNetworkEngineSingleton.getInstance.requestDomainBean(returnOrderNetRequestBean, new IRespondBeanAsyncResponseListener<ReturnOrderNetRespondBean>() {
            @Override
            public void onBegin() {
                // The progress dialog opened here in onBegin is closed in onEnd.
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(ReturnOrderNetRespondBean respondBean) {
                view.toast("退款成功");
                // After a successful return, the view reloads its list so the change shows up.
                view.refreshList();
            }

            @Override
            public void onFailure(ErrorBean error) {
                view.toast("退款失败：" + error.getMsg());
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }
        });
    }
}
