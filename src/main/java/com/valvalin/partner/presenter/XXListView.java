package com.valvalin.partner.presenter;

/**
 * List-screen operations the list presenters call when a page request completes.
 */
public interface XXListView {

    void notifyDataSetChangedForListView();
    void stopListViewRefreshAndLoadMore();
    void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData);

}
