/*
 * Screen contract for the trade detail page: preloading and toast abilities, plus one call that
 * renders a fetched detail bean.
 */
package com.valvalin.partner.presenter.trade_detail;

import com.valvalin.partner.corelib.domainbean_model.TradeDetail.TradeDetailNetRespondBean;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXToastView;

public interface TradeDetailView extends XXPreLoadingView, XXToastView {

    void displayTradeDetail(TradeDetailNetRespondBean bean);
}
