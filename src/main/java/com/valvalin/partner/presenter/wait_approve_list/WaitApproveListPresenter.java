/*
 * Drives a paged list of orders waiting for approval, plus batch auditing and payment of selected
 * orders. Refresh resets to page 1 and load-more moves to the next page. Each success puts the
 * response's list in the data source and marks whether the last page has been reached. Auditing
 * joins the selected orders' purchase codes into one comma-separated string: a Disagree result
 * stops there, and any other type goes on to a pay request for the same codes. List, audit and pay
 * each have their own request handle, so none overlaps with itself, and cancelAllNetRequest
 * cancels all three.
 */
package com.valvalin.partner.presenter.wait_approve_list;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListRequestDirectionEnum;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;
import com.valvalin.partner.corelib.domainbean_model.AuditOrder.AuditOrderNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.AuditOrder.AuditOrderNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.Pay.PayNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.Pay.PayNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXListPresenter;

import java.util.Set;

public class WaitApproveListPresenter extends XXListPresenter<WaitApproveListView, ApproveListNetRespondBean, OrderInApproveList> {

    /**
     * One-based page number of the page last requested. A failed load-more rolls it back, so the
     * next attempt asks for the same page again.
     */
    private int pageNum = 1;
    private INetRequestHandle netRequestHandleForWaitApproveList = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForAuditOrder = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForPay = new NetRequestHandleNilObject();
    /**
     * Direction of the last successful list request. It stays null until one succeeds.
     */
    private ListRequestDirectionEnum currentDirection;
    /**
     * The pageTotal string from the last successful response, returned by getTotal. It is null
     * before any success.
     */
    private String total;

    public WaitApproveListPresenter(Context mContext, WaitApproveListView view) {
        super(mContext, view, new ApproveListNetRespondBean());
    }

    @Override
    public void onInit() {
        requestWaitApproveList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForWaitApproveList.cancel();
        netRequestHandleForAuditOrder.cancel();
        netRequestHandleForPay.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestWaitApproveList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void onRefresh() {
        requestWaitApproveList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void onLoadMore() {
        requestWaitApproveList(ListRequestDirectionEnum.LoadMore);
    }

    public ListRequestDirectionEnum getCurrentDirection(){
        return currentDirection;
    }

    /**
     * Builds a string like "A1,B2" from two orders with codes A1 and B2. Each code is followed by
     * a comma and the last comma is then removed. The set's iteration order decides the order of
     * the codes.
     */
    public void requestAuditOrders(Set<OrderInApproveList> selectedOrders, GlobalConstant.AuditOrderTypeEnum auditOrderType) {

        StringBuilder strBuilder = new StringBuilder();
        for (OrderInApproveList item : selectedOrders) {
            strBuilder.append(item.getPurchaseCode());
            strBuilder.append(",");
        }

        //循环完成之后有多个，并且用逗号隔开
        strBuilder.deleteCharAt(strBuilder.lastIndexOf(","));

        requestAuditOrders(strBuilder.toString(), auditOrderType);
    }

    private void requestWaitApproveList(final ListRequestDirectionEnum direction){
        if (!netRequestHandleForWaitApproveList.isIdle()) return;

        // Refresh always starts again at page 1. Load-more adds one before the request is built,
        // so after pages 1 and 2 it asks for page 3.
        if (direction == ListRequestDirectionEnum.Refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }

        // Sends the store's org id, the WaitApprove type code as a string, an empty string and the
        // page number as a string.
        final ApproveListNetRequestBean netRequestBean = new ApproveListNetRequestBean(
                LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),
                GlobalConstant.ApproveTypeEnum.WaitApprove.getCode()+"",
                "",
                ""+pageNum);
        netRequestHandleForWaitApproveList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<ApproveListNetRespondBean>() {

            @Override
            public void onSuccess(ApproveListNetRespondBean responseBean) {
                currentDirection = direction;
                view.stopListViewRefreshAndLoadMore();
                // Last page when pageNum × pageSize reaches pageTotal, e.g. page 3 with page size
                // 10 and total 25 gives 30 ≥ 25. Page size is read back from the request bean. Any
                // of these strings that is not an integer makes parseInt throw.
                responseBean.setLastPage(
                        Integer.parseInt(netRequestBean.getPageNum()) * Integer.parseInt(netRequestBean.getPageSize()) >= Integer.parseInt(responseBean.getPageTotal()));
                // Replaces the data source's contents with this response's items before the view
                // is told to redraw.
                getListDataSource().clear();
                getListDataSource().addAll(responseBean.getList());
                view.notifyDataSetChangedForListView();
                view.setListViewToLastPageAndNoData(responseBean.isLastPage(), responseBean.isNoData());
                total = responseBean.getPageTotal();
                view.preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // Undoes the increment made for this load-more, so pageNum still names the last
                // page that actually loaded.
                if (direction == ListRequestDirectionEnum.LoadMore) {
                    pageNum--;
                }
                view.stopListViewRefreshAndLoadMore();
                // While the full-screen preloading view is still showing, the error is shown
                // there, where its refresh button calls the list request again. Otherwise a toast
                // is used.
                if (view.isPreloadingViewLoading()){
                    view.preloadingViewShowError(errorBean.getMsg());
                }else {
                    view.toast(errorBean.getMsg());
                }
            }
        });
    }

    /**
     * The progress dialog opened in onBegin is closed here on Disagree or on failure. For other
     * types it is closed by the pay request's onEnd.
     */
    private void requestAuditOrders(String purchaseCodes, final GlobalConstant.AuditOrderTypeEnum auditOrderType) {
        if (!netRequestHandleForAuditOrder.isIdle()) return;

        final AuditOrderNetRequestBean netRequestBean = new AuditOrderNetRequestBean(purchaseCodes, auditOrderType.getCode()+"");
        netRequestHandleForAuditOrder = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<AuditOrderNetRespondBean>() {
            @Override
            public void onBegin() {
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(AuditOrderNetRespondBean responseBean) {
                if (auditOrderType == GlobalConstant.AuditOrderTypeEnum.Disagree){
                    view.onAuditOrderSuccess();
                    view.dismissProgressDialog();
                }else {
                    // For any type other than Disagree, the audit is followed by payment of the
                    // same purchase codes. onAuditOrderSuccess is then left to the pay request.
                    requestPay(purchaseCodes);
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                view.dismissProgressDialog();

                view.toast(errorBean.getMsg());
            }
        });
    }

    /**
     * Reports pay success or failure with a toast. In both cases onEnd calls onAuditOrderSuccess
     * and closes the dialog the audit request opened.
     */
    private void requestPay(String purchaseCodes){
        if (!netRequestHandleForPay.isIdle()) return;

        final PayNetRequestBean netRequestBean = new PayNetRequestBean(purchaseCodes);
        netRequestHandleForPay = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<PayNetRespondBean>() {

            @Override
            public void onSuccess(PayNetRespondBean responseBean) {
                view.toast("支付成功");
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                view.toast("支付失败: " + errorBean.getMsg() );
            }

            @Override
            public void onEnd() {

                view.onAuditOrderSuccess();

                view.dismissProgressDialog();
            }
        });

    }

    public String getTotal(){
        return total;
    }
}
