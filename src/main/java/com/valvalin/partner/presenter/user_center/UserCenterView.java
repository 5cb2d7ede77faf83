/*
 * Callbacks the user-center presenter uses: show fetched user info (null after a failure) and stop
 * the list's refresh spinner.
 */
package com.valvalin.partner.presenter.user_center;

import com.valvalin.partner.corelib.domainbean_model.UserCenter.UserCenterNetRespondBean;
import com.valvalin.partner.presenter.XXToastView;

public interface UserCenterView extends XXToastView {

    void displayUserInfo(UserCenterNetRespondBean userInfo);
    void stopListViewRefreshAndLoadMore();

}
