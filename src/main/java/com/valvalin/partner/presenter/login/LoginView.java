/*
 * Callbacks the login presenter drives: it reads the typed username and password, toggles the
 * button and tips, and passes a successful response to loginSuccessed.
 */
package com.valvalin.partner.presenter.login;

import com.valvalin.partner.corelib.domainbean_model.Login.LoginNetRespondBean;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface LoginView extends XXToastView, XXProgressDialog {


    void setPasswordTipsVisible(boolean isVisible);

    void setUsernameTipsVisible(boolean isVisible);

    void setLoginButtonEnabled(boolean isEnabled);

    String getUsername();

    String getPassword();

    void loginSuccessed(LoginNetRespondBean respondBean);

    void closeAllSoftKeyboard();
}
