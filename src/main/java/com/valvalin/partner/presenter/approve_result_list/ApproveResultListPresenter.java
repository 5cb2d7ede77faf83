/*
 * Drives a paged list of approved orders and lets the user pay one of them. Refresh, load-more and
 * the preloading view's retry button all lead into one list request. That request sets the page
 * number, fetches that page from the network engine and hands the result to the base list
 * presenter. A failed load-more undoes its page step, and failures are shown in the preloading
 * view or as a toast. Paying sends the order's purchase code, then marks the matching cached entry
 * paid and redraws the list. Each request kind keeps its own handle, which both drops overlapping
 * calls and lets teardown cancel them.
 */
package com.valvalin.partner.presenter.approve_result_list;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListRequestDirectionEnum;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;
import com.valvalin.partner.corelib.domainbean_model.Pay.PayNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.Pay.PayNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXListPresenter;

import java.util.List;

public class ApproveResultListPresenter
        extends XXListPresenter<ApproveResultListView, ApproveListNetRespondBean, OrderInApproveList> {
    /**
     * Page last requested: starts at 1, is reset to 1 on refresh, rises by one on load-more and
     * drops back by one if that load-more fails.
     */
    private int pageNum = 1;

    /**
     * Both start as placeholder handles so the fields are never null before the first request, and
     * each is replaced by the live handle its request returns.
     */
    private INetRequestHandle netRequestHandleForApproveResultList = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForPay = new NetRequestHandleNilObject();

    public ApproveResultListPresenter(Context context, ApproveResultListView view) {
        super(context, view, new ApproveListNetRespondBean());
    }

    @Override
    public void onInit() {
        requestWaitApproveResultList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForApproveResultList.cancel();

        netRequestHandleForPay.cancel();
    }


    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestWaitApproveResultList(ListRequestDirectionEnum.Refresh);
    }


    @Override
    public void onRefresh() {
        requestWaitApproveResultList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void onLoadMore() {
        requestWaitApproveResultList(ListRequestDirectionEnum.LoadMore);
    }

    private void requestWaitApproveResultList(ListRequestDirectionEnum direction) {
        // Drops the call while a list request is in flight, so two requests never move the page
        // number at once; a second load-more tapped during loading does nothing.
        if (!netRequestHandleForApproveResultList.isIdle()) {
            return;
        }

        if (direction == ListRequestDirectionEnum.Refresh) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }

        // Asks for the current store's orders with the Agree audit type code, an empty third field
        // and the page number, all as text.
        ApproveListNetRequestBean netRequestBean = new ApproveListNetRequestBean(
                LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),
                GlobalConstant.AuditOrderTypeEnum.Agree.getCode() + "",
                "",
                pageNum + ""
        );
        netRequestHandleForApproveResultList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<ApproveListNetRespondBean>() {
            @Override
            public void onSuccess(ApproveListNetRespondBean responseObject) {
                // The base presenter updates its list cache first, and only then is the preloading
                // view hidden.
                onRequestListDataSuccessAndUpdateListCache(netRequestBean, responseObject);
                view.preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // Undoes the page step so the next load-more asks for the same page again: after
                // page 3 is loaded, a failed load-more goes from 3 to 4 and back to 3.
                if (direction == ListRequestDirectionEnum.LoadMore) {
                    pageNum -= 1;
                }
                onRequestListDataFailure();
                // Only while the preloading view is still loading, as on the first fetch, is the
                // error shown in place; later failures become a toast.
                if (view.isPreloadingViewLoading()) {
                    view.preloadingViewShowError(errorBean.getMsg());
                } else {
                    view.toast(errorBean.getMsg());
                }
            }
        });
    }

    public void requestPay(final OrderInApproveList order){
        // A pay tap made while a payment is still pending is ignored rather than queued.
        if(!netRequestHandleForPay.isIdle()){
            return;
        }

        PayNetRequestBean bean = new PayNetRequestBean(order.getPurchaseCode());
        netRequestHandleForPay = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean, new IRespondBeanAsyncResponseListener<PayNetRespondBean>() {
            @Override
            public void onBegin() {
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(PayNetRespondBean responseObject) {
                view.toast("支付成功");

                List<OrderInApproveList> list = getListDataSource();
                // Only the first cached entry equal to the paid order is marked paid, and the list
                // is then redrawn so the new status shows.
                for (OrderInApproveList orderInList:list){
                    if(orderInList.equals(order)){
                        orderInList.setPayStatus(GlobalConstant.OrderPaymentStatusEnum.Paid);
                        break;
                    }
                }
                view.notifyDataSetChangedForListView();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                view.toast("支付失败：" + errorBean.getMsg());
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }
        });
    }
}
