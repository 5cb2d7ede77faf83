/*
 * Loads the current store's user-center data over the network and passes it to a UserCenterView.
 * onInit and onRefresh both start the same request. One request handle stops overlapping requests
 * and lets cancelAllNetRequest stop the one in flight. On success the response is stored on the
 * login singleton and then displayed. On failure the view gets null and a toast, and in both cases
 * the list's refresh indicator is stopped when the request ends.
 */
package com.valvalin.partner.presenter.user_center;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.UserCenter.UserCenterNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.UserCenter.UserCenterNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

public class UserCenterPresenter extends XXBasePresenter<UserCenterView> {

    public UserCenterPresenter(Context mContext, UserCenterView view) {
        super(mContext, view);
    }

    /**
     * Starts as a no-op handle, so isIdle and cancel can be called before any request has been
     * sent. Each new request replaces it with that request's handle.
     */
    private INetRequestHandle netRequestHandleForUserCenter = new NetRequestHandleNilObject();

    @Override
    public void onInit() {
        requestUserInfo();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForUserCenter.cancel();
    }

    @Override
    public void onRefresh() {
        requestUserInfo();
    }



    private void requestUserInfo(){
        // Returns without sending while an earlier request is still running, so repeated refreshes
        // do not stack up.
        if (!netRequestHandleForUserCenter.isIdle()) return;

        final UserCenterNetRequestBean netRequestBean = new UserCenterNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId());
        netRequestHandleForUserCenter = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<UserCenterNetRespondBean>() {

            @Override
            public void onSuccess(UserCenterNetRespondBean responseBean) {
                // Stored on the login singleton before the view sees it.
                LoginManageSingleton.getInstance.setUserCenterNetRespondBean(responseBean);
                view.displayUserInfo(responseBean);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // Null tells the view there is no user info to show for this attempt.
                view.displayUserInfo(null);

                view.toast("获取资金信息失败，请刷新重新");
            }

            @Override
            public void onEnd() {
                // Stops the pull-to-refresh and load-more indicators once the request ends.
                view.stopListViewRefreshAndLoadMore();
            }
        });
    }
}
