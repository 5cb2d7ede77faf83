/*
 * Loads one trade's detail from the network and hands it to TradeDetailView. The type, id and
 * order number given to the constructor stay fixed for the presenter's life, and each request
 * combines them with the current store's org id. onInit and the preloading view's refresh button
 * both run requestTradeDetail. That method keeps a single handle, which cancelAllNetRequest uses
 * to stop the request.
 */
package com.valvalin.partner.presenter.trade_detail;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.TradeDetail.TradeDetailNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.TradeDetail.TradeDetailNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class TradeDetailPresenter extends XXBasePresenter<TradeDetailView> {

    public TradeDetailPresenter(Context context, TradeDetailView view, GlobalConstant.TradeTypeEnum tradeType, String orderId, String orderCode) {
        super(context, view);
        this.billType = tradeType;
        this.billId = orderId;
        this.billOrderNo = orderCode;
    }

    private GlobalConstant.TradeTypeEnum billType;
    private String billId;
    private String billOrderNo;
    /**
     * Starts as a nil-object handle so isIdle and cancel can be called before any request exists,
     * and each new request replaces it.
     */
    private INetRequestHandle netRequestHandleForTradeDetail = new NetRequestHandleNilObject();

    @Override
    public void onInit() {
        requestTradeDetail();
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForTradeDetail.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestTradeDetail();
    }


    private void requestTradeDetail() {
        // A new request cancels one still in flight rather than being dropped, so a refresh click
        // restarts the load instead of waiting on the old one.
        if (!netRequestHandleForTradeDetail.isIdle()) {
            netRequestHandleForTradeDetail.cancel();
        }

        // The trade type's code is sent as text.
        TradeDetailNetRequestBean netRequestBean = new TradeDetailNetRequestBean("" + billType.getCode(), billId, billOrderNo, LoginManageSingleton.getInstance.getCurrentStore().getOrgId());
        netRequestHandleForTradeDetail = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<TradeDetailNetRespondBean>() {


            @Override
            public void onSuccess(TradeDetailNetRespondBean bean) {
                view.displayTradeDetail(bean);
                view.preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean error) {
                // While the full-screen preloading view is still loading, the error message goes
                // into it, where its refresh button can retry. Otherwise the message is shown as a
                // toast.
                if (view.isPreloadingViewLoading()) {
                    view.preloadingViewShowError(error.getMsg());
                } else {
                    view.toast(error.getMsg());
                }
            }
        });
    }


}
