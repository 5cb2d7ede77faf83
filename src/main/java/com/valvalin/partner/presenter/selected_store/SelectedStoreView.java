/*
 * Screen contract for the selected-store page: preloading, toast, progress dialog and account-info
 * callbacks, plus store-info display.
 */
package com.valvalin.partner.presenter.selected_store;

import com.valvalin.partner.corelib.domainbean_model.StoreInfo.StoreInfoNetRespondBean;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;
import com.valvalin.partner.presenter.query_account_info.QueryAccountInfoView;

public interface SelectedStoreView extends XXPreLoadingView, XXToastView, XXProgressDialog, QueryAccountInfoView {

    void displayStoreInfo(StoreInfoNetRespondBean bean, String startDate, String endDate);

    void initializeSpinner();

    void initializeWebView();

    /**
     * Called by SelectedStorePresenter after every failed store-info request.
     */
    void reset();
}
