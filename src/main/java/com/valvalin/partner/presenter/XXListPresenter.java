/*
 * Base for paged-list presenters that keep one response bean as a list cache and expose its list
 * as the data source. After each request, a subclass calls one of the three completion methods.
 * These tell the XXListView to stop refresh and load-more, redraw, and apply the cache's last-page
 * and no-data flags. Subclasses must implement onRefresh and onLoadMore to issue the requests.
 */
package com.valvalin.partner.presenter;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRequestBean;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;
import com.valvalin.partner.corelib.presenter_cache.PCacheTools;

import java.util.List;

/**
 *
 *
 * -----------------------------------------------------------------------
 * 通用的ListPresenter
 *
 * View必须实现 XXListView
 * -----------------------------------------------------------------------
 *
 *
 */
public abstract class XXListPresenter<View extends XXListView, ListNetRespondBeanModel extends ListNetRespondBean, ListElementModel> extends XXBasePresenter<View>{

    /**
     * Final, so every completion method reads its flags from the same object that was passed to
     * the constructor.
     */
    private final ListNetRespondBeanModel listCache;

    // ---

    public XXListPresenter(Context context,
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

        // Returns the cache's own list, so the list view and the cache see the same data.
        return listCache.getList();
    }


    // ---

    @Override
    public abstract void onRefresh();

    /**
     * Like onRefresh above, it is re-declared abstract so list subclasses cannot inherit the empty
     * base body.
     */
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
            // Unlike the method below, this one leaves the cache alone and only reads its current
            // flags.
            view.setListViewToLastPageAndNoData(
                    getListCache().isLastPage(),
                    getListCache().isNoData());
        }
    }

    /**
     * PCacheTools.updateList runs after refreshing stops but before the redraw. As a result, the
     * notify and the last-page and no-data flags reflect whatever it changed in the cache.
     */
    protected void onRequestListDataSuccessAndUpdateListCache(
            ListNetRequestBean listNetRequestBean,
            ListNetRespondBeanModel listNetRespondBeanModel){

        // 停止刷新
        if(view != null){
            view.stopListViewRefreshAndLoadMore();
        }

        // 更新List缓存
        PCacheTools.updateList(listNetRequestBean, getListCache(), listNetRespondBeanModel);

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
     * On failure only the indicators stop; the cache, the list and the paging flags keep their
     * previous state.
     */
    protected void onRequestListDataFailure(){

        // 停止刷新
        if(view != null){
            view.stopListViewRefreshAndLoadMore();
        }
    }

}
