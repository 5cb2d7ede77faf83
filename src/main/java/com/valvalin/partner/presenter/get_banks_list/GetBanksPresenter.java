/*
 * Loads the bank list once, when onInit runs, and passes the response to the view or toasts the
 * error message. Requests never overlap: while the stored handle is not idle, a new call returns
 * at once, and cancelAllNetRequest cancels the current handle. The progress dialog is shown on
 * begin and dismissed on end only when the inherited isInitialized flag is true. Nothing in this
 * class sets that flag.
 */
package com.valvalin.partner.presenter.get_banks_list;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.GetBanksList.GetBanksListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.GetBanksList.GetBanksListNetRespondBean;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class GetBanksPresenter extends XXBasePresenter<GetBanksView> {

    /**
     * A nil object instead of null, so the idle check and cancel work before any request exists.
     */
    private INetRequestHandle netRequestHandleForGetBanksList = new NetRequestHandleNilObject();

    public GetBanksPresenter(Context context, GetBanksView view) {
        super(context, view);
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
    }

    @Override
    public void onInit() {
        //执行一次初始化
        requestGetBanksList();
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForGetBanksList.cancel();
    }

    /**
     * 获取银行列表
     */
    private void requestGetBanksList() {
        // A request already in flight is left to finish instead of being cancelled and restarted.
        if(!netRequestHandleForGetBanksList.isIdle()){
            return;
        }
        GetBanksListNetRequestBean netRequestBean = new GetBanksListNetRequestBean();
        netRequestHandleForGetBanksList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<GetBanksListNetRespondBean>() {

            @Override
            public void onBegin(){
                if (isInitialized == true) {
                    view.showProgressDialog();
                }
            }

            @Override
            public void onSuccess(GetBanksListNetRespondBean respondBean) {
                view.getBanksListData(respondBean);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                view.toast(errorBean.getMsg());

            }

            @Override
            public void onEnd(){
                if(isInitialized == true){
                    view.dismissProgressDialog();
                }
            }
        });

    }

}
