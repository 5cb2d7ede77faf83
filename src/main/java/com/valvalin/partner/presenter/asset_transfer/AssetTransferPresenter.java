/*
 * Moves an amount of money from one store to another. A text watcher cleans the amount as it is
 * typed: it allows no leading dot, no leading zero unless a dot follows, at most two decimals and
 * no value above the source store's usable amount. The same watcher enables the transfer button
 * only when the field is non-empty. The click listener rejects zero amounts and sends the transfer
 * from the out store to the in store. A progress dialog shows while the request runs, and the
 * presenter then opens the result screen on success or shows the error as a toast.
 */
package com.valvalin.partner.presenter.asset_transfer;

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
import com.valvalin.partner.corelib.domainbean_model.AssetTransfer.AssetTransferNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.AssetTransfer.AssetTransferNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

import java.math.BigDecimal;

public class AssetTransferPresenter extends XXBasePresenter<AssetTransferView> {
    private INetRequestHandle netRequestHandleForTransfer = new NetRequestHandleNilObject();

    /**
     * Destination and source of the transfer; the source's usable amount is the cap on the typed
     * value.
     */
    private Store in;
    private Store out;

    public AssetTransferPresenter(Context context, AssetTransferView view,Store in, Store out) {
        super(context, view);

        this.in = in;
        this.out = out;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForTransfer.cancel();
    }



    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }

    public TextWatcher getAmountEditTextTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Button state is set from the raw field before any cleanup, so an empty field
                // disables the button.
                view.setTransferButtonEnabled(!TextUtils.isEmpty(view.getAmount()));

                if(TextUtils.isEmpty(view.getAmount())){
                    return;
                }

                // A leading dot, as in ".5", clears the whole field.
                if (view.getAmount().startsWith(".")) {//第一个字符
                    view.setAmount("");
                    return;
                }
                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (view.getAmount().startsWith("0") && view.getAmount().length() > 1) {//第一个字符
                    if (!view.getAmount().substring(1, 2).equals(".")) {
                        view.setAmount(view.getAmount().subSequence(0, 1).toString());
                        return;
                    }
                }
                // Keeps at most two digits after the dot: in "12.345" the dot is at index 2 and
                // 6-2-1=3 exceeds 2, so the text is cut at index 5, giving "12.34".
                if (view.getAmount().contains(".") && view.getAmount().length() - view.getAmount().indexOf(".") - 1 > 2) {// 小数点之后有多少位
                    String s = view.getAmount().subSequence(0, view.getAmount().indexOf(".") + 2 + 1).toString();
                    view.setAmount(s);
                }

                // BigDecimal compareTo ignores scale, so "12.50" and "12.5" are equal; an amount
                // above the source's usable amount is replaced by that amount.
                BigDecimal inputValue = new BigDecimal(view.getAmount());
                BigDecimal ava = new BigDecimal(out.getAmtUseamt());
                if(inputValue.compareTo(ava) > 0){
                    view.setAmount(out.getAmtUseamt());
                }
            }
        };
    }

    public View.OnClickListener getTransferButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that follows the previous one too quickly.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                // Given the watcher's rules, these four spellings cover a zero amount, and each of
                // them is refused with a toast.
                if(view.getAmount().equals("0") || view.getAmount().equals("0.") || view.getAmount().equals("0.0") || view.getAmount().equals("0.00")){
                    AssetTransferPresenter.this.view.toast("金额不能为0");
                    return;
                }

                requestTransfer(view.getAmount());
            }
        };
    }

    private void requestTransfer(String amount) {
        // A pending transfer is cancelled and replaced rather than kept, so only the newest amount
        // is sent.
        if (!netRequestHandleForTransfer.isIdle()) {
            netRequestHandleForTransfer.cancel();

        }

        // Money leaves the out store and goes to the in store.
        AssetTransferNetRequestBean bean = new AssetTransferNetRequestBean(
                out.getOrgId(),
                in.getOrgId(),
                amount
        );
        netRequestHandleForTransfer = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean, new IRespondBeanAsyncResponseListener<AssetTransferNetRespondBean>() {
            @Override
            public void onBegin() {
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(AssetTransferNetRespondBean responseObject) {
                view.gotoResultActivity(true,"");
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
