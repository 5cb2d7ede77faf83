/*
 * Callbacks for the chain home page presenter: show a fresh response with its dates, redraw from
 * cached income and dates, set up the web view on retry, and reset after a failure.
 */
package com.valvalin.partner.presenter.homepage_chain;

import com.valvalin.partner.corelib.domainbean_model.HomepageChain.HomepageChainNetRespondBean;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface HomepageChainView extends XXPreLoadingView,XXToastView, XXProgressDialog{
    void initializeWebView();
    void displayHomepageInfo(HomepageChainNetRespondBean respondBean, String startDate, String endDate);
    void displayHomepageInfoByCache(String allOrgIncome, String startDate, String endDate);
    void reset();
}
