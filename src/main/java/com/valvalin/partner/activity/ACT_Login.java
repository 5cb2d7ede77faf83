/*
 * Runs the login screen as a passive view for LoginPresenter. onCreate binds the views and hands
 * every input filter and every text, focus, click and check listener to the presenter. The
 * presenter calls back through the LoginView methods below to read the trimmed fields, toggle the
 * tips and the button, show progress and report success. On success the screen either opens
 * ACT_Main and finishes, or stays open when the response has no stores and no marketers. Pending
 * requests are cancelled when the screen finishes or is destroyed.
 */
package com.valvalin.partner.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.utils.SimpleSoftKeyboardTools;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.Login.LoginNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.presenter.login.LoginPresenter;
import com.valvalin.partner.presenter.login.LoginView;

public class ACT_Login extends AppCompatActivity implements LoginView {

    /**
     * Window in milliseconds for the second back press. A first press at 10000 and a second at
     * 11500 differ by 1500, which is not above 2000, so the app quits. A second press at 12500
     * differs by 2500, so it only shows the toast again and restarts the window.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;
    @BindView(R.id.user_editText)
    EditText userEditText;/* 用户名输入框 */
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;/* 手机号容器 */
    @BindView(R.id.username_tips)
    TextView usernameTips;
    @BindView(R.id.password_editText)
    EditText passwordEditText;/* 密码输入框 */
    @BindView(R.id.password_layout)
    LinearLayout passwordLayout;/* 密码容器 */
    @BindView(R.id.password_tips)
    TextView passwordTips;/* 密码提示文本 */
    @BindView(R.id.login_button)
    TextView loginButton;/* 登录按钮 */
    @BindView(R.id.checkbox_auto_login)
    CheckBox checkboxAutoLogin;/* 自动登录复选框 */
    @BindView(R.id.forget_password_textView)
    TextView forgetPasswordTextView;/* 忘记密码 */

    private LoginPresenter presenter;
    /**
     * Starting at 0 makes the very first press always take the toast branch, because the current
     * time is far above 2000.
     */
    private long currentBackPressedTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding fills the @BindView fields, so it must run after setContentView and before any
        // field below is used.
        ButterKnife.bind(this);

        // The presenter gets this activity for both constructor arguments and supplies every
        // filter and listener attached below.
        presenter = new LoginPresenter(this, this);

        userEditText.setFilters(presenter.getUsernameEditTextFilters());
        userEditText.requestFocus();
        passwordEditText.setFilters(presenter.getPasswordEditTextFilters());
        userEditText.addTextChangedListener(presenter.getUsernameEditTextTextChangedListener());
        passwordEditText.addTextChangedListener(presenter.getPasswordEditTextTextChangedListener());
        userEditText.setOnFocusChangeListener(presenter.getUsernameEditTextOnFocusChangeListener());
        passwordEditText.setOnFocusChangeListener(presenter.getPasswordEditTextOnFocusChangeListener());
        loginButton.setOnClickListener(presenter.getPhoneLoginButtonOnClickListener());
        // The change listener is attached before the saved state is applied, so the presenter's
        // flag follows the box as shown.
        checkboxAutoLogin.setOnCheckedChangeListener(presenter.getAutoLoginCheckBoxOnCheckedChangeListener());
        checkboxAutoLogin.setChecked(LoginManageSingleton.getInstance.isAutoLogin());
        // setFlags replaces all paint flags with underline alone, so the next line switches
        // anti-aliasing back on.
        forgetPasswordTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPasswordTextView.getPaint().setAntiAlias(true);
        forgetPasswordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ACT_ForgetPassword.newActivityIntent(ACT_Login.this));
            }
        });

        // Runs after every listener is in place, so anything the presenter does at start-up
        // reaches views that are already wired to it.
        presenter.onInit();
    }

    /**
     * 结束 Activity 并且取消在进行的请求
     */
    @Override
    public void finish() {
        // Requests are cancelled on every finish, including the one that follows a successful
        // login.
        presenter.cancelAllNetRequest();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {//判断当前点击的事件与上一次点击返回键的时间是否超过两秒
            currentBackPressedTime = System.currentTimeMillis();
            SimpleToast.showShortToast("再按一次返回键退出程序");
        } else {//两秒内按下返回键，退出
            exitApp();
        }
    }

    private void exitApp() {
        ToolsForThisProject.quitApp(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels again for a destroy that did not pass through finish, then calls the dialog
        // helper's destroy with this activity, the same argument that show and dismiss use.
        presenter.cancelAllNetRequest();
        SimpleProgressDialogTools.destroy(this);
    }

    @Override
    public void toast(String information) {
        SimpleToast.showShortToast(information);
    }

    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }

    @Override
    public String getUsername() {
        // Surrounding whitespace is dropped, so "  abc " reaches the presenter as "abc" and a
        // field of only spaces arrives as an empty string.
        return userEditText.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString().trim();
    }

    @Override
    public void closeAllSoftKeyboard() {
        // Both fields are closed because either one may hold the focus while the keyboard is up.
        SimpleSoftKeyboardTools.closeSoftKeyboard(userEditText);
        SimpleSoftKeyboardTools.closeSoftKeyboard(passwordEditText);
    }

    @Override
    public void loginSuccessed(LoginNetRespondBean netRespondBean){
        // Login is refused here when both counts are zero; one nonzero count is enough. The screen
        // stays open and the login that the presenter saved is cleared.
        if (0==netRespondBean.getMarketerNum()&&0==netRespondBean.getStoreNum()){
            LoginManageSingleton.getInstance.logout();
            toast("您没有门店，无法登录");
            return;
        }
        // A response with at least one store or marketer opens the main screen and finishes this
        // one, which also cancels requests through finish().
        startActivity(ACT_Main.newActivityIntent(ACT_Login.this));
        finish();
    }

    @Override
    public void setLoginButtonEnabled(boolean enabled) {
        loginButton.setEnabled(enabled);
    }

    @Override
    public void setUsernameTipsVisible(boolean visible) {
        // INVISIBLE keeps the tip's space in the layout, so showing the tip does not move the
        // fields below it.
        usernameTips.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setPasswordTipsVisible(boolean visible) {
        passwordTips.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
