/*
 * Loads the list of approval items waiting for approval as soon as the presenter initialises, and
 * passes the server's reply unchanged to the view. One request handle field is shared by the load
 * and by cancelAllNetRequest. It starts as a nil-object handle and is replaced by the engine's
 * handle on each request. A new request is skipped while the stored handle is not idle, so a
 * second load cannot start while one is running.
 */
package com.valvalin.partner.presenter.work_station;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListRequestDirectionEnum;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class WorkStationPresenter extends XXBasePresenter<WorkStationView> {

    /**
     * Starts as a real object rather than null, so isIdle() and cancel() can be called before any
     * request has been sent.
     */
    private INetRequestHandle netRequestHandleForWaitApproveList = new NetRequestHandleNilObject();

    public WorkStationPresenter(Context context, WorkStationView view) {
        super(context, view);
    }

    @Override
    public void onInit() {
        requestWaitApproveList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForWaitApproveList.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
    }

    /**
     * Builds the request for the current store and sends it. Only the success callback is
     * overridden, so no view method is called when the request fails.
     */
    private void requestWaitApproveList(final ListRequestDirectionEnum directionEnum){
        if(!netRequestHandleForWaitApproveList.isIdle()){
            return;
        }
        String orgId = LoginManageSingleton.getInstance.getCurrentStore().getOrgId();
        // The enum's code is turned into text by concatenating it with an empty string, because
        // the request bean takes every field as a String.
        String applyState =  GlobalConstant.ApproveTypeEnum.WaitApprove.getCode() + "";
        String createTime = "";
        // The page number is fixed at "1", so only the first page is ever requested here.
        String pageNo = "1";
        ApproveListNetRequestBean approveListNetRequestBean = new ApproveListNetRequestBean(orgId,applyState,createTime,pageNo);
        // The returned handle replaces the old one, so the next isIdle() check and
        // cancelAllNetRequest act on this request.
        netRequestHandleForWaitApproveList = AppNetworkEngineSingleton.getInstance.requestDomainBean(approveListNetRequestBean, new IRespondBeanAsyncResponseListener<ApproveListNetRespondBean>() {
            @Override
            public void onSuccess(ApproveListNetRespondBean approveListNetRespondBean) {
                view.displayMessageNumber(approveListNetRespondBean);
            }
        });
    }
}
