/*
 * Callbacks for showing first-page list loading, reporting its ErrorBean failure, and hiding it.
 */
package com.valvalin.partner.presenter;

import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;

public interface XXFirstPageListLoadingView {

    void showFirstPageListLoading();
    void firstPageListLoadingError(ErrorBean errorBean);
    void hideFirstPageListLoading();

}
