/*
 * Fetches the goods ranking for one org and date range fixed at construction, and shows it as a
 * single-page list. onInit and the preloading view's refresh button both call the same request
 * method, which does nothing while a previous request is still running. On success the inherited
 * list cache is cleared, refilled and marked as the last page, then the view redraws and hides its
 * preloading view. On failure the preloading view shows the error message. onLoadMore and
 * onRefresh are empty, so those list callbacks send no request.
 */
package com.valvalin.partner.presenter.goods_ranking;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.GoodRankingList.GoodRankingListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.GoodRankingList.GoodRankingListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.GoodRankingList.RankingGood;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXListPresenter;

public class GoodsRankingPresenter extends XXListPresenter<GoodsRankingView,GoodRankingListNetRespondBean,RankingGood> {

    /**
     * A nil object, so onInit, the refresh button and cancelAllNetRequest can all use the handle
     * before a request exists.
     */
    private INetRequestHandle netRequestHandleForGoodRankingList = new NetRequestHandleNilObject();
    private final String startDate;
    private final String endDate;
    private final String orgId;

    public GoodsRankingPresenter(Context context, GoodsRankingView view, String orgId, String startDate, String endDate) {
        super(context, view,new GoodRankingListNetRespondBean());
        this.startDate = startDate;
        this.endDate = endDate;
        this.orgId = orgId;
    }

    @Override
    public void onInit() {
        requestGoodRankingList();
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForGoodRankingList.cancel();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestGoodRankingList();
    }

    private void requestGoodRankingList(){
        if(!netRequestHandleForGoodRankingList.isIdle()){
            return;
        }
        GoodRankingListNetRequestBean netRequestBean = new GoodRankingListNetRequestBean(orgId,startDate,endDate);
        netRequestHandleForGoodRankingList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<GoodRankingListNetRespondBean>() {

            @Override
            public void onSuccess(GoodRankingListNetRespondBean respondBean) {
                // Stops any refresh or load-more indicator before the list contents are replaced.
                view.stopListViewRefreshAndLoadMore();
                //清空缓存，添加新数据
                getListCache().clear();
                // The whole ranking arrives in one response, so the cache is marked as the last
                // page whatever pageTotal says, and no further page is ever requested.
                getListCache().setPageTotal(respondBean.getPageTotal());
                getListCache().setLastPage(true);
                getListCache().getList().addAll(respondBean.getList());


                //通知界面列表内容有变化
                view.notifyDataSetChangedForListView();
                //设置刷新界面为初始状态（未置顶、没有更多数据），并在必要的时候显示无数据提示
                view.setListViewToLastPageAndNoData(getListCache().isLastPage(), getListCache().isNoData());
                // Hidden only after the list is filled, so the first result replaces the loading
                // placeholder.
                view.preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                view.preloadingViewShowError(errorBean.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
