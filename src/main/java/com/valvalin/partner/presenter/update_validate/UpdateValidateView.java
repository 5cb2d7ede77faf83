/*
 * Declares what the activation presenter needs from its screen: the entered code, a serial number,
 * the commit button state, and a success callback that receives the full response.
 */
package com.valvalin.partner.presenter.update_validate;

import com.valvalin.partner.corelib.domainbean_model.UpdateValidate.UpdateValidateNetRespondBean;
import com.valvalin.partner.presenter.XXToastView;

/**
 * 更新验证页面
 */

public interface UpdateValidateView extends XXToastView {

    //手机验证码
    String getActiinfo();

    String getBizSerialNumber();

    //设置下一步按钮是否可以用
    void setCommitButtonEnabled(boolean isEnable);

    void activateSucceed(UpdateValidateNetRespondBean activateSucceedBackData);

}
