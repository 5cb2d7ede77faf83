/*
 * Runs the withdrawal screen: loads the store's pay card and available balance, corrects the
 * amount as it is typed, and submits a withdrawal with a fee added. The balance response is kept
 * in cardNetRespondBean. The balance checks in both the text watcher and the button listener read
 * it, so they need a successful requestUserPayCard first. The fee is 1 for amounts up to 50000 and
 * 2 above that, and the total sent is the amount plus the fee. Each network call has its own
 * handle, so a second request is not started while one is running.
 */
package com.valvalin.partner.presenter.withdraw;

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
import com.valvalin.partner.corelib.domainbean_model.GetUserPayCard.GetUserPayCardNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.GetUserPayCard.GetUserPayCardNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.Withdraw.WithdrawNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.Withdraw.WithdrawNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

import java.math.BigDecimal;

public class WithdrawPresenter extends XXBasePresenter<WithdrawView> {

    private INetRequestHandle netRequestHandleForGetUserPayCard = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForWithdraw = new NetRequestHandleNilObject();

    /**
     * Set only by a successful pay-card load. Its getAmtUseamt string is the balance that every
     * amount check compares against.
     */
    private GetUserPayCardNetRespondBean cardNetRespondBean;

    public WithdrawPresenter(Context mContext, WithdrawView view) {
        super(mContext, view);
    }

    @Override
    public void onInit() {
        requestUserPayCard();
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForGetUserPayCard.cancel();
        netRequestHandleForWithdraw.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestUserPayCard();
    }

    public TextWatcher getAmountEditTextTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled exactly when the field is non-empty, judged before any of
                // the corrections below.
                view.setWithdrawButtonEnabled(!TextUtils.isEmpty(view.getWithdrawAmount()));

                if (TextUtils.isEmpty(view.getWithdrawAmount())) {
                    return;
                }

                // A leading dot is not accepted, so the field is cleared.
                if (view.getWithdrawAmount().startsWith(".")){
                    view.setWithdrawAmount("");
                    return;
                }

                // A leading zero may only be followed by a dot: "05" becomes "0", while "0.5"
                // passes.
                if (view.getWithdrawAmount().startsWith("0") && view.getWithdrawAmount().length()>1){
                    if (!view.getWithdrawAmount().substring(1, 2).equals(".")){
                        view.setWithdrawAmount(view.getWithdrawAmount().subSequence(0, 1).toString());
                        return;
                    }
                }

                if (view.getWithdrawAmount().contains(".")){
                    // Allows at most two decimals. For "12.345" the dot is at index 2 and 6 - 1 -
                    // 2 = 3 > 2, so the text is cut to substring(0, 5), giving "12.34".
                    if (view.getWithdrawAmount().length() - 1 - view.getWithdrawAmount().indexOf(".") > 2){
                        view.setWithdrawAmount(view.getWithdrawAmount().subSequence(0, view.getWithdrawAmount().indexOf(".")+ 2 +1).toString());
                        return;
                    }
                }

                // When the balance is at least 1, an amount starting with 0 (below 1) is rejected
                // and cleared. With a balance under 1, such amounts get through.
                if ( new BigDecimal(cardNetRespondBean.getAmtUseamt()).compareTo(new BigDecimal("1")) >= 0 ) {
                    //如果当前账户的余额大于等于1元
                    if (view.getWithdrawAmount().startsWith("0")) {
                        view.toast("提现金额需大于等于1元");
                        view.setWithdrawAmount("");
                        return;
                    }
                }

                //大于余额强制为余额的数字
                if (new BigDecimal(view.getWithdrawAmount()).compareTo(new BigDecimal(cardNetRespondBean.getAmtUseamt())) > 0) {
                    view.setWithdrawAmount(cardNetRespondBean.getAmtUseamt());
                }

                // Fee shown while typing: 50000.00 gives 1.00, and 50000.01 gives 2.00.
                String fee = "1.00";
                if (new BigDecimal(view.getWithdrawAmount()).compareTo(new BigDecimal("50000.00")) > 0) {
                    fee = "2.00";
                }
                view.displayFeeAmount(fee);
            }
        };
    }

    public View.OnClickListener getWithdrawButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap that comes too soon after the last one.
                if (FastDoubleClickTestTools.isFastDoubleClick()) return;

                // An empty amount or one below 1 falls through to the toast.
                if (!TextUtils.isEmpty(view.getWithdrawAmount())
                        && new BigDecimal(view.getWithdrawAmount()).compareTo(new BigDecimal("1")) >= 0) {
                    String fee = "1";
                    if (new BigDecimal(view.getWithdrawAmount()).compareTo(new BigDecimal("50000.00")) > 0) {
                        fee = "2";
                    }

                    BigDecimal totalAmount = new BigDecimal(view.getWithdrawAmount()).add(new BigDecimal(fee));

                    // The balance must cover the amount plus the fee. With a balance of 100 and an
                    // amount of 99.50, the total of 100.50 is more than the balance, so the
                    // warning dialog offers 99 (balance minus fee).
                    boolean canWithdraw = new BigDecimal(cardNetRespondBean.getAmtUseamt()).compareTo(totalAmount) >= 0;

                    if (canWithdraw) {
                        // Sends the total, the fee and the typed amount as separate strings, e.g.
                        // an amount of 200 sends "201", "1" and "200".
                        requestWithdraw(totalAmount.toString(), fee, view.getWithdrawAmount());
                    } else {
                        BigDecimal canGetAmount = new BigDecimal(cardNetRespondBean.getAmtUseamt()).subtract(new BigDecimal(fee));
                        view.showWarningDialog(canGetAmount.toString(), fee);
                    }
                } else {
                    view.toast("提现金额不能小于1元");
                }
            }

        };

    }

    /**
     * Success stores the balance bean and hides the preloading view. Failure shows the error on
     * the preloading view if it is still up, otherwise as a toast.
     */
    private void requestUserPayCard() {
        if (!netRequestHandleForGetUserPayCard.isIdle()) return;

        final GetUserPayCardNetRequestBean netRequestBean = new GetUserPayCardNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId());
        netRequestHandleForGetUserPayCard = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean,
                new IRespondBeanAsyncResponseListener<GetUserPayCardNetRespondBean>() {

                    @Override
                    public void onSuccess(GetUserPayCardNetRespondBean responseBean) {
                        cardNetRespondBean = responseBean;
                        view.displayUserPayCardAndAmount(responseBean);
                        view.preloadingViewHide();
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        if (view.isPreloadingViewLoading()) {
                            view.preloadingViewShowError(errorBean.getMsg());
                        } else {
                            view.toast(errorBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Public, and it runs none of the balance checks done in the click listener.
     */
    public void requestWithdraw(String totalAmount, String fee, String cashAmount) {
        if (!netRequestHandleForWithdraw.isIdle()) return;

        final WithdrawNetRequestBean netRequestBean = new WithdrawNetRequestBean(
                LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),
                totalAmount, fee, cashAmount);
        netRequestHandleForWithdraw = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<WithdrawNetRespondBean>() {

            @Override
            public void onBegin() {
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(WithdrawNetRespondBean responseBean) {
                // A state of "1" counts as success for the result screen. Any other value,
                // including null, counts as failure.
                view.gotoResultActivity("1".equals(responseBean.getState()));
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                view.toast(errorBean.getMsg());
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }
        });
    }
}
