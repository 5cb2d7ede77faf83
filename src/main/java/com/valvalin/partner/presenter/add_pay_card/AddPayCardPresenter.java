/*
 * Drives the add-card screen. A text watcher turns on the delete and next buttons once a card
 * number is present. The next button sends that number, with the current store's org id, for
 * checking. The reply rejects the card, blocks it after too many code errors, or opens the phone
 * step with the returned bank name. Only one check runs at a time, tracked by a handle that
 * cancelAllNetRequest cancels.
 */
package com.valvalin.partner.presenter.add_pay_card;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.core_module.utils.BankCardTextWatcher;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.corelib.domainbean_model.AddPayCard.AddPayCardNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.AddPayCard.AddPayCardNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class AddPayCardPresenter extends XXBasePresenter<AddPayCardView> {

    /**
     * Starts as a NetRequestHandleNilObject instead of null, so cancel and isIdle need no null
     * check before the first request; each new request replaces it.
     */
    private INetRequestHandle netRequestHandleForCheckPayCard = new NetRequestHandleNilObject();

    public AddPayCardPresenter(Context context, AddPayCardView view) {
        super(context, view);
    }

    /**
     * No setup is needed here; the screen obtains its listeners through the getters below.
     */
    @Override
    public void onInit() {

    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }

    @Override
    public void cancelAllNetRequest() {

        netRequestHandleForCheckPayCard.cancel();
    }

    // ---

    public BankCardTextWatcher getCardEditTextTextChangedListener(){

        return new BankCardTextWatcher(view.getBankCardEditText(), 30) {
            @Override
            public void afterTextChanged(Editable s) {
                // The superclass handles the edit first. The button state then comes from
                // view.getCardNumber(), not from s.
                super.afterTextChanged(s);

                // One flag drives both buttons: an empty card number hides delete and disables
                // next.
                boolean buttonAvailable = false;

                // 卡号
                if (!TextUtils.isEmpty(view.getCardNumber())) {
                    buttonAvailable = true;
                }

                view.setDeleteButtonVisible(buttonAvailable);
                view.setNextButtonEnabled(buttonAvailable);
            }
        };
    }

    // ---

    public android.view.View.OnClickListener getNextButtonOnClickListener(){

        return new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Rapid repeat taps are dropped here, and requestCheckPayCard also refuses while a
                // check is in flight.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                requestCheckPayCard();
            }
        };
    }

    // ---

    private void requestCheckPayCard(){

        // A new check is ignored until the previous handle reports idle, so repeated taps cannot
        // start parallel requests.
        if (!netRequestHandleForCheckPayCard.isIdle()) {
            return;
        }

        // ---

        AddPayCardNetRequestBean domainBean = new AddPayCardNetRequestBean(
                view.getCardNumber(),
                LoginManageSingleton.getInstance.getCurrentStore().getOrgId());

        netRequestHandleForCheckPayCard = AppNetworkEngineSingleton.getInstance.requestDomainBean(domainBean, new IRespondBeanAsyncResponseListener<AddPayCardNetRespondBean>() {

            @Override
            public void onBegin() {

                view.showProgressDialog();
            }

            @Override
            public void onSuccess(AddPayCardNetRespondBean addPayCardNetRespondBean) {

                // Only status "0" takes this branch; every other status goes on to the error-count
                // check.
                if("0".equals(addPayCardNetRespondBean.getStatus())){

                    // 不支持该卡
                    view.showWarningDialog("不支持该银行卡，请绑定支付的银行卡");

                    // 清空输入
                    view.clearInputContent();
                }
                else{

                    // 该卡当日验证码错误次数已超限，请更换一张银行卡后重试
                   if(Integer.parseInt(addPayCardNetRespondBean.getNumber()) >= 3){

                       // getNumber is parsed as an int. "3" or more rejects the card and clears
                       // the input, while "2" opens the phone step with the bank name and the
                       // current card number.
                       view.showWarningDialog("该卡当日验证码错误次数已超限，请更换一张银行卡后重试");

                       view.clearInputContent();
                   }
                    else {

                       // -- number <= 2

                       view.gotoAddPayCardPhoneActivity(addPayCardNetRespondBean.getBknm(), view.getCardNumber());
                   }
                }

            }

            @Override
            public void onFailure(ErrorBean error) {

                // A failed request only shows the error message; the entered card number stays in
                // place.
                view.toast(error.getMsg());
            }

            @Override
            public void onEnd() {

                view.dismissProgressDialog();
            }
        });
    }
}
