/*
 * Screen contract for the seller ranking page, adding list and top-seller updates to the
 * preloading, toast and dialog callbacks.
 */
package com.valvalin.partner.presenter.seller_ranking;

import com.valvalin.partner.corelib.domainbean_model.SellerRankingList.SellerRankingListNetRespondBean;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface SellerRankingView extends XXPreLoadingView, XXToastView, XXProgressDialog {

    /**
     * SellerRankingPresenter calls this only on its first successful load.
     */
    void notifyDataSetChanged(SellerRankingListNetRespondBean bean);

    void displayTopSeller(SellerRankingListNetRespondBean bean);

    void reset();
}
