/*
 * Paged-list presenter with the same flow as XXListPresenter, but typed on the Ex request and
 * response beans. It updates its cache through PCacheToolsEx; the view calls after success or
 * failure come in the same order.
 */
package com.valvalin.partner.presenter;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRequestBeanEx;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBeanEx;
import com.valvalin.partner.corelib.presenter_cache.PCacheToolsEx;

import java.util.List;

public abstract class XXListPresenterEx<View extends XXListView, ListNetRespondBeanModel extends ListNetRespondBeanEx, ListElementModel> extends XXBasePresenter<View>{

    /**
     * Final response bean whose list and flags back every view update below.
     */
    private final ListNetRespondBeanModel listCache;

    // ---

    public XXListPresenterEx(Context context,
                           View view,
                           ListNetRespondBeanModel listCache) {
        super(context, view);

        this.listCache = listCache;
    }

    // ---

    // -- Getter

    public ListNetRespondBeanModel getListCache() {

        return listCache;
    }

    public List<ListElementModel> getListDataSource() {
        // Returns the cache's own list rather than a separate one.
        return listCache.getList();
    }


    // ---

    @Override
    public abstract void onRefresh();

    @Override
    public abstract void onLoadMore();

    // ---

    protected void onRequestListDataSuccess(){

        // 停止刷新
        if(view != null){
            view.stopListViewRefreshAndLoadMore();
        }

        // notifyDataSetChanged
        if(view != null){
            view.notifyDataSetChangedForListView();
        }

        // 如果是最后一页，则加载更多不显示，否则显示
        // 如果没有数据时，显示没有数据View，否则不显示
        if(view != null){
            // Reads the flags from the cache as it stands, with no cache update first.
            view.setListViewToLastPageAndNoData(
                    getListCache().isLastPage(),
                    getListCache().isNoData());
        }
    }

    /**
     * PCacheToolsEx.updateList sits between stopping refresh and notifying, so the redraw and
     * flags see the updated cache.
     */
    protected void onRequestListDataSuccessAndUpdateListCache(
            ListNetRequestBeanEx listNetRequestBean,
            ListNetRespondBeanModel listNetRespondBeanModel){

        // 停止刷新
        if(view != null){
            view.stopListViewRefreshAndLoadMore();
        }

        // 更新List缓存
        PCacheToolsEx.updateList(listNetRequestBean, getListCache(), listNetRespondBeanModel);

        // notifyDataSetChanged
        if(view != null){
            view.notifyDataSetChangedForListView();
        }

        // 如果是最后一页，则加载更多不显示，否则显示
        // 如果没有数据时，显示没有数据View，否则不显示
        if(view != null){
            view.setListViewToLastPageAndNoData(
                    getListCache().isLastPage(),
                    getListCache().isNoData());
        }
    }

    /**
     * Failure only stops the indicators and leaves the cache untouched.
     */
    protected void onRequestListDataFailure(){

        // 停止刷新
        if(view != null){
            view.stopListViewRefreshAndLoadMore();
        }
    }

}
