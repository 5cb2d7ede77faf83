/*
 * Presenter for the store list used when switching stores in an asset transfer or receive flow.
 * Init, pull-to-refresh and the preloading view's refresh button all fire the same request, keyed
 * by the logged-in store's org id. While that request is in flight, any further trigger is
 * ignored. On success the first list entry becomes currentStore, and the base class updates the
 * list cache. On failure the message goes to the preloading error view if it is still loading,
 * otherwise to a toast.
 */
package com.valvalin.partner.presenter.asset_transfer_list;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.AssetTransferList.AssetTransferListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.AssetTransferList.AssetTransferListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXListPresenter;

/**
 * Tip: 资产转让/接收 门店切换页面的 presenter
 */
public class AssetTransferListPresenter extends XXListPresenter<AssetTransferListView, AssetTransferListNetRespondBean, Store> {


    //传递参数
    private boolean isTransfer;//决定是资产转让 还是 资产接收
    /**
     * Starts as a nil-object handle so cancel() and isIdle() work before any request; each new
     * request replaces it.
     */
    private INetRequestHandle netRequestHandleForAssetList = new NetRequestHandleNilObject();
    /**
     * Stays null until the first successful response sets it.
     */
    private Store currentStore;

    public AssetTransferListPresenter(Context context, AssetTransferListView view, boolean isTransfer) {
        super(context, view, new AssetTransferListNetRespondBean());
        this.isTransfer = isTransfer;
    }

    @Override
    public void onInit() {
        requestAssetList();
    }

    @Override
    public void cancelAllNetRequest() {
        // Cancels only the latest request; before any request this hits the nil object.
        netRequestHandleForAssetList.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestAssetList();
    }

    @Override
    public void onRefresh() {
        requestAssetList();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Returns null if no list has loaded successfully yet.
     */
    public Store getCurrentStore() {
        return currentStore;
    }


    private void requestAssetList() {
        //判断当前状态是不是idle
        if (!netRequestHandleForAssetList.isIdle()) {
            // A refresh tapped while a request is in flight is dropped, not queued.
            return;
        }

        // The org id is read when the request is sent. The bean is final so the callback can hand
        // it to the cache update.
        final AssetTransferListNetRequestBean netRequestBean = new AssetTransferListNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId());   // 门店ID

        netRequestHandleForAssetList = AppNetworkEngineSingleton.getInstance
                .requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<AssetTransferListNetRespondBean>() {

                    @Override
                    public void onSuccess(AssetTransferListNetRespondBean netRespondBean) {
                        //请求列表成功, 设置最新storeModel, 并更新list缓存
                        if (isTransfer) {
                            /**
                             * Tip: 代表我是 transfer, 那么需要把自身组织移除掉
                             */

                            /**
                             * ATTENTION:
                             *
                             * 组织列表的第一个对象就是自身, 然后将其移除
                             */
                            currentStore = netRespondBean.getList().remove(0);
                        } else {
                            // In receive mode the first entry is read but kept, so it stays in the
                            // shown list.
                            currentStore = netRespondBean.getList().get(0);
                        }
                        // Runs after the transfer-mode removal, so in that mode the cached list no
                        // longer holds the first entry.
                        onRequestListDataSuccessAndUpdateListCache(netRequestBean, netRespondBean);

                        // The preloading view is hidden only on success; on failure it stays up to
                        // show the error.
                        view.preloadingViewHide();

                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        /**
                         * Tip: 判断当前是需要显示预加载界面还是 toast
                         */
                        if (view.isPreloadingViewLoading()) {
                            // The preloading view is still loading, so the error replaces its
                            // content.
                            view.preloadingViewShowError(errorBean.getMsg());
                        } else {
                            // Content is already on screen, so the error is only toasted.
                            view.toast(errorBean.getMsg());
                        }
                    }
                });

    }
}
