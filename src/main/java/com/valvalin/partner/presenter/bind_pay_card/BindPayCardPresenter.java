/*
 * Presenter for the phone step of binding a pay card. While the user types, the next button is
 * enabled only when the entered number passes the mobile-number check. Clicking next sends a bind
 * request with the store's org id, the account given to the constructor, the phone number and the
 * Bind type code. A progress dialog is shown in onBegin and dismissed in onEnd. Success opens the
 * verification screen with the response's serial number and account number, and failure shows a
 * toast. Fast double clicks and clicks made while a request is in flight are dropped.
 */
package com.valvalin.partner.presenter.bind_pay_card;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleRegexTools;
import com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard.BindAndUnbindPayCardNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard.BindAndUnbindPayCardNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.presenter.XXBasePresenter;

public class BindPayCardPresenter extends XXBasePresenter<BindPayCardView> {


    //网络请求句柄
    private INetRequestHandle netRequestHandleForBind = new NetRequestHandleNilObject();

    public BindPayCardPresenter(Context context, BindPayCardView mvpView, String account) {
        super(context, mvpView);
        // Kept unchanged and sent as the account in every bind request.
        this.bankAccount = account;
    }

    /**
     * Nothing is loaded at startup; the first request waits for the next button.
     */
    @Override
    public void onInit() {
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        //预加载界面点击了重新刷新的按钮
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForBind.cancel();
    }

    /**
     * Assigned only in the constructor.
     */
    private String bankAccount;

    public InputFilter[] getPhoneNumberEditTextFilters() {
        return ToolsForThisProject.getPhoneNumberEditTextFilters();
    }

    public TextWatcher getPhoneNumberEditTextTextChangedListener() {
        // Each call builds a new watcher; only afterTextChanged does work.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is read from the view rather than from the Editable, so the check
                // always covers the whole field.
                String phone = view.getPhoneNumber();
                boolean isPhoneNumberValiable = SimpleRegexTools.isMobileNumber(phone);

                //就是说手机号码不合法, 下一步的操作就禁用.
                view.setNextButtonEnabled(isPhoneNumberValiable);
            }
        };
    }

    public View.OnClickListener getNextButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * Tip: 1.需要判断是否重复点击
                 * 2. 没有问题的情况下则以下一步为,请求验证码操作
                 */
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    // The first guard; reqeustBind adds a second one for a request already in
                    // flight.
                    return;
                }

                //请求验证码
                reqeustBind();
            }
        };
    }

    // 请求绑定一张支付卡
    private void reqeustBind() {
        //首先判断当前请求是否空闲, 并初始化网络请求实体
        if (!netRequestHandleForBind.isIdle()) {
            // A click while the previous bind request is unfinished sends nothing new.
            return;
        }

        // The phone number is read at click time, and the type code selects Bind on the shared
        // bind/unbind request bean.
        BindAndUnbindPayCardNetRequestBean netRequestBean = new BindAndUnbindPayCardNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId(),
                bankAccount, view.getPhoneNumber(), String.valueOf(GlobalConstant.PayCardBindTypeEnum.Bind.getCode()));

        //发送网络请求
        netRequestHandleForBind = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<BindAndUnbindPayCardNetRespondBean>() {
            @Override
            public void onBegin() {
                // Paired with onEnd, which dismisses this dialog.
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(BindAndUnbindPayCardNetRespondBean netRespondBean) {
                // The phone number is read again here, so it is whatever the field holds when the
                // response arrives.
                view.gotoAddPayCardVertifyActivity(view.getPhoneNumber(), netRespondBean.getBizSerialNumber(), netRespondBean.getBkaccAccno());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                /**
                 * Tip:
                 * 1. 提示错误消息
                 */
                view.toast(errorBean.getMsg());
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }
        });
    }

}
