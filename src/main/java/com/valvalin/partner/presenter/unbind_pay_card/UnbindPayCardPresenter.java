/*
 * Sends a request to unbind a bank card from the current store and reports the result to
 * UnbindPayCardView. Nothing loads on init and the refresh hook does nothing, so work starts only
 * when the screen calls reqeustUnbind. A progress dialog covers the request, and its handle lets
 * cancelAllNetRequest stop it.
 */
package com.valvalin.partner.presenter.unbind_pay_card;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard.BindAndUnbindPayCardNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard.BindAndUnbindPayCardNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.BankCard;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class UnbindPayCardPresenter extends XXBasePresenter<UnbindPayCardView> {

    private INetRequestHandle netRequestHandleForUnbind = new NetRequestHandleNilObject();

    public UnbindPayCardPresenter(Context context, UnbindPayCardView view) {
        super(context, view);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForUnbind.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }

    /**
     * Drops the call while an earlier unbind is still running, so repeated taps send one request.
     * The bind type's code is sent as text along with the card's account number and phone.
     */
    public void reqeustUnbind(GlobalConstant.PayCardBindTypeEnum pcbte, final BankCard bankCard) {
        if (!netRequestHandleForUnbind.isIdle()) {
            return;
        }

        BindAndUnbindPayCardNetRequestBean netRequestBean = new BindAndUnbindPayCardNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId(), bankCard.getAccNo(), bankCard.getPhone(), pcbte.getCode()+"");
        netRequestHandleForUnbind = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<BindAndUnbindPayCardNetRespondBean>() {


            @Override
            public void onBegin() {
                // The dialog is shown in onBegin and dismissed in onEnd, so it covers the whole
                // request.
                view.showProgressDialog();
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }

            @Override
            public void onSuccess(BindAndUnbindPayCardNetRespondBean bean) {
                // The card is passed back with the response so the view can match the result to
                // the card it asked about.
                view.onUnbindResult(bean, bankCard);
            }

            @Override
            public void onFailure(ErrorBean error) {
                // A failure is only toasted and no state changes here, so the user can simply try
                // again.
                view.toast(error.getMsg());
            }
        });
    }

}
