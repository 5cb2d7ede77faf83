/*
 * Fetches the branch list for a bank, province, city and keyword, then hands the response to the
 * view or toasts the error message. Only one branch-list request is tracked at a time. A new call
 * to requestGetBanksList cancels the one still running before replacing the handle, and
 * cancelAllNetRequest cancels whichever handle is current.
 */
package com.valvalin.partner.presenter.get_bank_branch_list;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.GetBankBranchList.GetBankBranchListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.GetBankBranchList.GetBankBranchListNetRespondBean;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class GetBankBranchPresenter extends XXBasePresenter<GetBankBranchView> {

    /**
     * Starts as a NetRequestHandleNilObject rather than null, so cancel and isIdle can be called
     * before the first request is sent.
     */
    private INetRequestHandle netRequestHandleForGetBanksList = new NetRequestHandleNilObject();

    public GetBankBranchPresenter(Context context, GetBankBranchView view) {
        super(context, view);
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }

    @Override
    public void onInit() {

    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForGetBanksList.cancel();
    }
    /**
     * The other presenters here skip a new request while one is running. This one instead cancels
     * the pending request, so the most recent search criteria are the ones whose result reaches
     * the view.
     */
    public void requestGetBanksList(String bankId, String province, String city, String keyword){
        if(!netRequestHandleForGetBanksList.isIdle()){
            netRequestHandleForGetBanksList.cancel();
        }
        GetBankBranchListNetRequestBean netRequestBean = new GetBankBranchListNetRequestBean(bankId, province, city,keyword);
        netRequestHandleForGetBanksList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<GetBankBranchListNetRespondBean>() {
            @Override
            public void onSuccess(GetBankBranchListNetRespondBean respondBean) {
                view.getBankBranchList(respondBean);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                view.toast(errorBean.getMsg());

            }
        });
    }
}
