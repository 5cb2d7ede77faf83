/*
 * Runs a recharge screen: it loads the store's payment methods, keeps the selected one, cleans up
 * and caps the amount as it is typed, shows a fee, and submits the recharge. requestPaymentList
 * fills the base list cache and selects the first method, and setCurrentPayment switches to
 * another. The text watcher and click listener returned here must be attached by the view. Both
 * read currentPayment, so they expect the list to have loaded or a method to have been set. A card
 * recharge hands the returned phone, serial and bind numbers to the view for a phone-code step,
 * while a WeChat recharge passes the returned authorisation fields to the WeChat SDK.
 */
package com.valvalin.partner.presenter.recharge;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.corelib.domainbean_model.PaymentList.Payment;
import com.valvalin.partner.corelib.domainbean_model.PaymentList.PaymentListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.PaymentList.PaymentListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.Recharge.AuthCode;
import com.valvalin.partner.corelib.domainbean_model.Recharge.RechargeNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.Recharge.RechargeNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXListPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

public class RechargePresenter extends XXListPresenter<RechargeView, PaymentListNetRespondBean, Payment> {

    private INetRequestHandle netRequestHandleForPaymentList = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForRecharge = new NetRequestHandleNilObject();

    /**
     * The payment method whose quotas and bank name drive the amount cap, the fee and the recharge
     * type. It is null until the list loads or setCurrentPayment is called.
     */
    private Payment currentPayment;

    public RechargePresenter(Context context, RechargeView view) {
        super(context, view, new PaymentListNetRespondBean());
    }

    @Override
    public void onInit() {
        requestPaymentList();
    }


    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForPaymentList.cancel();
        netRequestHandleForRecharge.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestPaymentList();
    }

    @Override
    public void onRefresh() {
        requestPaymentList();
    }

    /**
     * Left empty: the payment methods are only fetched whole, through requestPaymentList.
     */
    @Override
    public void onLoadMore() {
    }

    public void setCurrentPayment(Payment currentPayment) {
        this.currentPayment = currentPayment;
        // Showing the new method right away keeps the view in step with the field that the watcher
        // and button read.
        view.displayPaymentInfo(currentPayment);
    }

    public TextWatcher getAmountEditTextTextChangedListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled exactly when some amount text exists. This is set before
                // the early returns below, so it updates on every edit.
                view.setRechargeButtonEnabled(!TextUtils.isEmpty(view.getRechargeAmount()));
                if (TextUtils.isEmpty(view.getRechargeAmount())) {
                    view.displayPoundage("0.00");
                    return;
                }

                // A leading dot clears the whole field instead of being corrected.
                if (view.getRechargeAmount().startsWith(".")) {    //判断是否以点号开头
                    view.setRechargeAmount("");
                    return;
                }

                // For example, "05" is cut back to "0", while "0.5" passes through.
                if (view.getRechargeAmount().startsWith("0")          //判断是否以0开头
                        && view.getRechargeAmount().length() > 1     //并且字符串长度大于1 就是0后边还有更多字符串
                        && !view.getRechargeAmount().substring(1, 2).equals(".")) { //并且第二位不是点号

                    view.setRechargeAmount(view.getRechargeAmount().subSequence(0, 1).toString());
                    return;
                }

                if (view.getRechargeAmount().contains(".")) {                 //判断是否小数点
                    // Keeps at most two decimal places by cutting, not rounding. For "12.345" the
                    // dot is at index 2, and 6 - 1 - 2 = 3 is more than 2, so the text is cut to
                    // index 5, giving "12.34".
                    if ((view.getRechargeAmount().length() - 1 - view.getRechargeAmount().indexOf(".")) > 2) {
                        view.setRechargeAmount(view.getRechargeAmount().subSequence(0, view.getRechargeAmount().indexOf(".") + 2 + 1).toString());
                    }
                }

                // Caps the amount at the smaller of the single and daily quotas. With single 5000
                // and day 20000, an input of 6000 becomes 5000. When the single quota is not the
                // smaller one, the daily quota is the cap.
                if (Float.parseFloat(currentPayment.getSingleQuota()) < Float.parseFloat(currentPayment.getDayQuota())){
                    if (new BigDecimal(view.getRechargeAmount()).compareTo(new BigDecimal(currentPayment.getSingleQuota())) > 0){
                        view.setRechargeAmount(currentPayment.getSingleQuota());
                    }
                }else{
                    if (new BigDecimal(view.getRechargeAmount()).compareTo(new BigDecimal(currentPayment.getDayQuota())) > 0){
                        view.setRechargeAmount(currentPayment.getDayQuota());
                    }
                }

                // The fee is the amount times 0.0065 for the WeChat bank name and 0.002 otherwise,
                // rounded up to cents. An amount of 100 gives 0.65 and 0.20; 10.01 gives 0.07
                // (from 0.065065) and 0.03 (from 0.02002).
                if ("微信".equals(currentPayment.getBankName())) {
                    BigDecimal poundage = new BigDecimal(view.getRechargeAmount()).multiply(new BigDecimal("0.0065")).setScale(2, BigDecimal.ROUND_UP);
                    view.displayPoundage(poundage.toString());
                } else {
                    BigDecimal poundage = new BigDecimal(view.getRechargeAmount()).multiply(new BigDecimal("0.002")).setScale(2, BigDecimal.ROUND_UP);
                    view.displayPoundage(poundage.toString());
                }

            }
        };
        return textWatcher;
    }

    public View.OnClickListener getRechargeButtonOnClickListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that FastDoubleClickTestTools reports as a fast double click.
                if (FastDoubleClickTestTools.isFastDoubleClick()) return;

                // Only these four spellings of zero are rejected. The text watcher has already cut
                // the amount to two decimals and stripped extra leading zeros, so an input like
                // "0.05" goes through.
                if (view.getRechargeAmount().equals("0") || view.getRechargeAmount().equals("0.") || view.getRechargeAmount().equals("0.0") || view.getRechargeAmount().equals("0.00")){
                    view.toast("金额不能为0");
                }else{
                    // The recharge type follows the same bank-name test that sets the fee rate.
                    if ("微信".equals(currentPayment.getBankName())) {
                        requestRecharge(GlobalConstant.RechargeTypeEnum.WeChatPayment);
                    } else {
                        requestRecharge(GlobalConstant.RechargeTypeEnum.CardPayment);
                    }
                }
            }
        };
        return onClickListener;
    }

    private void requestPaymentList() {
        if (!netRequestHandleForPaymentList.isIdle()) return;

        PaymentListNetRequestBean netRequestBean = new PaymentListNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId());
        netRequestHandleForPaymentList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<PaymentListNetRespondBean>() {
            @Override
            public void onSuccess(PaymentListNetRespondBean respondBean) {
                // An empty list only shows a warning dialog and returns. The cache, the selection
                // and the preloading view are left untouched.
                if (respondBean.getList().isEmpty()) {
                    view.showWarningDialog("您还未绑定快捷支付卡，请您先到 我的银行卡 界面绑定快捷支付卡");
                    return;
                }
                // The cache is cleared before the new entries are appended, so a refresh replaces
                // the list instead of adding to it.
                getListCache().clear();
                getListCache().setPageTotal(respondBean.getPageTotal());
                ((PaymentListNetRespondBean) getListCache()).getList().addAll(respondBean.getList());

                // After every successful load, the first method becomes the selection, replacing
                // any earlier choice. The fee display is reset to 0.00 to match.
                currentPayment = respondBean.getList().get(0);
                view.displayPaymentInfo(currentPayment);
                view.displayPoundage("0.00");
                view.notifyDataSetChangedForListView();
                view.preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean error) {
                if (view.isPreloadingViewLoading()) {
                    view.preloadingViewShowError(error.getMsg());
                } else {
                    view.toast(error.getMsg());
                }
            }
        });
    }

    private void requestRecharge(final GlobalConstant.RechargeTypeEnum rechargeType) {
        if (!netRequestHandleForRecharge.isIdle()) return;

        // The amount is captured once, so the success callback passes on the same string that was
        // sent, even if the field changes meanwhile.
        final String amount = view.getRechargeAmount();
        // The request carries the store's org id, the amount, the selected method's bind number
        // and the recharge type's description.
        RechargeNetRequestBean netRequestBean = new RechargeNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId(), amount, currentPayment.getBindNo(), rechargeType.getDescription());
        netRequestHandleForRecharge = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<RechargeNetRespondBean>() {
            @Override
            public void onBegin() {
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(RechargeNetRespondBean respondBean) {
                // The branch reuses the type chosen at click time, not the current selection, so a
                // method switched during the request does not change the outcome.
                if (GlobalConstant.RechargeTypeEnum.CardPayment == rechargeType) {
                    view.gotoRechargePhoneCodeVertify(respondBean.getPhone(), amount, respondBean.getBizSerialNumber(), respondBean.getBindNo());
                } else {
                    callWeChatApi(respondBean.getAuthcode());
                }
            }

            private void callWeChatApi(AuthCode authcode) {
                // The WeChat API object is created from the presenter's context and registered
                // with the app id from the response. It is then sent a PayReq whose fields are
                // copied one to one from the authorisation code, with getExt filling packageValue.
                IWXAPI api = WXAPIFactory.createWXAPI(RechargePresenter.this.context, null);
                api.registerApp(authcode.getAppId());
                PayReq request = new PayReq();
                request.appId = authcode.getAppId();
                request.partnerId = authcode.getPartnerId();
                request.prepayId = authcode.getPrepayId();
                request.packageValue = authcode.getExt();
                request.nonceStr = authcode.getNonceStr();
                request.timeStamp = authcode.getTimeStamp();
                request.sign = authcode.getPaySign();
                api.sendReq(request);
            }

            @Override
            public void onFailure(ErrorBean error) {
                // A failure only shows a toast; the progress dialog is still closed in onEnd.
                view.toast(error.getMsg());
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }
        });
    }
}
