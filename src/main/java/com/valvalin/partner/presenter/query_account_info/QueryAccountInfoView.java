/*
 * View contract for the account-info screen: toast, progress dialog, and the binding dialog the
 * presenter opens from a binding-status response.
 */
package com.valvalin.partner.presenter.query_account_info;

import com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify.TiedCardVerifyNetRespondBean;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface QueryAccountInfoView extends XXToastView, XXProgressDialog {
    //绑定快捷支付弹出层
    void showBindingBankCardDialog(TiedCardVerifyNetRespondBean tiedCardVerifyNetRespondBean, String kd, String bindType, String state);
}
