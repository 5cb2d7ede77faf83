/*
 * Callbacks the single-store home presenter drives: web view setup, fresh or cached store info,
 * and a reset after failures, on top of preloading, toasts and progress dialogs.
 */
package com.valvalin.partner.presenter.homepage_single;

import com.valvalin.partner.corelib.domainbean_model.StoreInfo.StoreInfoNetRespondBean;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface HomepageSingleView extends XXPreLoadingView, XXToastView, XXProgressDialog {

    void initializeWebView();

    void displayStoreInfo(StoreInfoNetRespondBean infoNetRespondBean, String startDate, String endDate);

    /**
     * Takes only the income string and dates, since the presenter caches just those values.
     */
    void displayStoreInfoByCache(String orgIncome, String startDate, String endDate);

    void reset();

}
