/*
 * Screen contract for the store ranking page, adding list and sales-amount updates to the
 * preloading, toast and dialog callbacks.
 */
package com.valvalin.partner.presenter.store_ranking;

import com.valvalin.partner.corelib.domainbean_model.StoreRankingList.StoreRankingListNetRespondBean;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface StoreRankingListView extends XXPreLoadingView, XXToastView, XXProgressDialog {

    /**
     * StoreRankingListPresenter calls this only on its first successful load.
     */
    void notifyDataSetChanged(StoreRankingListNetRespondBean bean);

    void displaySalesAmount(StoreRankingListNetRespondBean bean);

    void reset();
}
