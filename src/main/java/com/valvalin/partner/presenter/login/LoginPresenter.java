/*
 * Drives the login screen: it hands the view input filters, text watchers and focus listeners that
 * test the username and password with SimpleRegexTools, keeping the login button and the tip
 * labels in step with what is typed. A login click passes a double-click guard and non-empty
 * checks, then sends one request through AppNetworkEngineSingleton carrying the device identifier
 * and IP address. The auto-login checkbox state is held in a field until a login succeeds; it is
 * then set on the response, which is saved through LoginManageSingleton and handed to the view for
 * navigation.
 */
package com.valvalin.partner.presenter.login;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.core_module.utils.ApplicationSingleton;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleRegexTools;
import com.valvalin.partner.core_module.utils.SimpleUniqueIdentifierSingleton;
import com.valvalin.partner.corelib.domainbean_model.Login.LoginNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.Login.LoginNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.presenter.XXBasePresenter;

public class LoginPresenter extends XXBasePresenter<LoginView> {

    /**
     * Starts as a NetRequestHandleNilObject instead of null, so cancelAllNetRequest and the idle
     * check in requestPhoneLogin can call it before any login has been sent; each request replaces
     * it with the engine's handle.
     */
    private INetRequestHandle netRequestHandleForLogin = new NetRequestHandleNilObject();
    /**
     * False until the checkbox listener fires, and read only once a login succeeds, so toggling
     * the box while a request is in flight still changes the saved result.
     */
    private boolean isAutoLogin;

    public LoginPresenter(Context context, LoginView baseActivity) {
        super(context, baseActivity);
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }

    @Override
    public void cancelAllNetRequest() {
        // Only the latest login request can be cancelled, since the field holds a single handle.
        this.netRequestHandleForLogin.cancel();
    }

    /* 获取用户名输入框特定的过滤器*/
    public InputFilter[] getUsernameEditTextFilters() {
        return ToolsForThisProject.getUsernameEditTextFilters();
    }

    /*获取密码输入框特定的过滤器*/
    public InputFilter[] getPasswordEditTextFilters() {
        return ToolsForThisProject.getPasswordEditTextFilters();
    }

    /*获取帐号文本输入api*/
    public TextWatcher getUsernameEditTextTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks both fields, not just the edited one, because the button depends on
                // both; the password watcher does the same.
                changeLoginButtonEnableState();
            }
        };
    }

    /*密码文本输入api*/
    public TextWatcher getPasswordEditTextTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeLoginButtonEnableState();
            }
        };
    }

    /**
     * 自动判断更新登录按钮的enable状态
     */
    private void changeLoginButtonEnableState() {
        boolean usernameTrue = SimpleRegexTools.isNickname(this.view.getUsername());
        boolean passwordTrue = SimpleRegexTools.isPassword(this.view.getPassword());
        // Enabled only when both pass; for example, a valid username with an empty password leaves
        // the button disabled.
        boolean isBothTrue = usernameTrue && passwordTrue;
        this.view.setLoginButtonEnabled(isBothTrue);
    }

    public View.OnFocusChangeListener getUsernameEditTextOnFocusChangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The tip shows only when the field loses focus holding a username that fails
                // isNickname; gaining focus always hides it, so no warning appears while typing.
                LoginPresenter.this.view.setUsernameTipsVisible(
                        (!hasFocus && !SimpleRegexTools.isNickname(LoginPresenter.this.view.getUsername()))
                );
            }
        };
    }

    public View.OnFocusChangeListener getPasswordEditTextOnFocusChangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same rule as the username tip, tested with isPassword.
                LoginPresenter.this.view.setPasswordTipsVisible(
                        (!hasFocus && !SimpleRegexTools.isPassword(LoginPresenter.this.view.getPassword()))
                );
            }
        };
    }

    /**
     * 登录按钮点击api
     */
    public View.OnClickListener getPhoneLoginButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps inside the guard's window are dropped before any field is read.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                String username = LoginPresenter.this.view.getUsername();
                /* 效验*/
                if (TextUtils.isEmpty(username)) {
                    // Empty input stops here with a toast, and no request is sent.
                    LoginPresenter.this.view.toast("请输入正确的账号");
                    return;
                }

                String password = LoginPresenter.this.view.getPassword();
                /* 效验*/
                if (TextUtils.isEmpty(password)) {
                    LoginPresenter.this.view.toast("请输入6-20位密码");
                    return;
                }

                // 开始请求登录
                requestPhoneLogin(username, password);
            }
        };
    }

    /**
     * 是否自动登录CheckBox点击api
     */
    public CompoundButton.OnCheckedChangeListener getAutoLoginCheckBoxOnCheckedChangeListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LoginPresenter.this.isAutoLogin = isChecked;
            }
        };
    }

    /**
     * 登录请求
     */
    private void requestPhoneLogin(String username, String password) {
        /* 很重要,判断请求是否为空闲*/
        if (!this.netRequestHandleForLogin.isIdle()) {
            // While a login is still in flight, further clicks do nothing, so at most one login
            // request runs at a time.
            return;
        }

        /* 构造请求体*/
        final LoginNetRequestBean bean = new LoginNetRequestBean(username, password, SimpleUniqueIdentifierSingleton.getDeviceUniqueIdentifierString(ApplicationSingleton.getInstance.getApplication()), SimpleUniqueIdentifierSingleton.getIpAddressString());

        /* 发起请求*/
        this.netRequestHandleForLogin = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean, new IRespondBeanAsyncResponseListener<LoginNetRespondBean>() {
            @Override
            public void onBegin() {
                // The progress dialog opened here is closed in onEnd, not in onSuccess or
                // onFailure.
                LoginPresenter.this.view.showProgressDialog();
            }

            @Override
            public void onSuccess(LoginNetRespondBean loginNetRespondBean) {
                loginSuccessed(loginNetRespondBean);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                /* 网络请求失败,toast提示*/
                LoginPresenter.this.view.toast(errorBean.getMsg());
            }

            @Override
            public void onEnd() {
                LoginPresenter.this.view.dismissProgressDialog();
            }

        });
    }

    /**
     * Order matters: the auto-login flag is set on the response before updateLoginUserInfo stores
     * it, and the keyboard is closed before the view navigates away.
     */
    private void loginSuccessed(LoginNetRespondBean respondBean) {
        /* 是否自动登录*/
        respondBean.setAutoLogin(this.isAutoLogin);

        /* 保存登录信息*/
        LoginManageSingleton.getInstance.updateLoginUserInfo(respondBean);

        /* 关闭软键盘*/
        this.view.closeAllSoftKeyboard();

		/*跳转界面*/
        this.view.loginSuccessed(respondBean);
    }

    /**
     * No setup is needed on init; nothing happens until the user types or clicks.
     */
    @Override
    public void onInit() {

    }

}
