/*
 * Submits the verification code that activates the bank card. A text watcher enables the commit
 * button only while a code is entered. The click listener checks the code, then sends it together
 * with the current store's organisation id and the serial number held by the view. Success passes
 * the whole response to the view, and failure toasts the error message. The latest request handle
 * is kept so cancelAllNetRequest can stop it.
 */
package com.valvalin.partner.presenter.update_validate;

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
import com.valvalin.partner.corelib.domainbean_model.UpdateValidate.UpdateValidateNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.UpdateValidate.UpdateValidateNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

/**
 * 更新验证页面
 */

public class UpdateValidatePresenter extends XXBasePresenter<UpdateValidateView>{

    /**
     * Starts as a nil object so cancel works before the first request; each request replaces it
     * with the newest handle.
     */
    private INetRequestHandle netRequestHandleForUpdateValidate = new NetRequestHandleNilObject();

    public UpdateValidatePresenter(Context context, UpdateValidateView view) {
        super(context, view);
    }

    @Override
    public void cancelAllNetRequest() {
        this.netRequestHandleForUpdateValidate.cancel();
    }

    //请求激活银行卡接口
    public void requestActivateBankCard(String actiinfo, String orgId,String bizSerialNumber){
        // There is no idle check here, so every call sends a request and only the latest handle is
        // kept for cancelling.
        UpdateValidateNetRequestBean netRequestBean = new UpdateValidateNetRequestBean(actiinfo, orgId,bizSerialNumber);
        this.netRequestHandleForUpdateValidate = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<UpdateValidateNetRespondBean>() {
            @Override
            public void onSuccess(UpdateValidateNetRespondBean responseObject) {
                view.activateSucceed(responseObject);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                view.toast(errorBean.getMsg());
            }
        });
    }

    //确定按钮点击事件
    public View.OnClickListener getActivateButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A second tap in quick succession is ignored before the code is read.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                String actiinfo = view.getActiinfo();
                if (TextUtils.isEmpty(actiinfo)) {
                    view.toast("请输入验证码");
                    return;
                }

                // A code equal to this one literal is turned away with a format message and never
                // sent.
                if ("123456".equals(actiinfo)) {
                    view.toast("验证码格式错误");
                    return;
                }

                // The serial number is read from the view at click time; the organisation id comes
                // from the logged-in session's current store.
                requestActivateBankCard(actiinfo,LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),view.getBizSerialNumber());
            }
        };
    }

    // 验证码输入监听事件
    public TextWatcher getPhoneCodeEditTextTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeCommitButtonEnableState();
            }
        };
    }

    //改变下一步按钮状态
    private void changeCommitButtonEnableState() {
        // The commit button follows only whether a code is present; the content is checked on
        // click.
        boolean isEnabelBool = !TextUtils.isEmpty(view.getActiinfo());
        view.setCommitButtonEnabled(isEnabelBool);
    }

    @Override
    public void onInit() {

    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }
}
