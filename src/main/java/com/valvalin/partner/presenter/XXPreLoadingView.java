package com.valvalin.partner.presenter;

/**
 * Preloading states: loading, hidden, error text, deleted data, plus a query for loading.
 */
public interface XXPreLoadingView {

    void preloadingViewShowLoading();
    void preloadingViewHide();
    void preloadingViewShowError(String errorStr);
    void preloadingViewShowDataIsDeleted();
    boolean isPreloadingViewLoading();

}
