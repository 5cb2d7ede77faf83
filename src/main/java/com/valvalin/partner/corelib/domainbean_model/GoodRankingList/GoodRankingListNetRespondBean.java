package com.valvalin.partner.corelib.domainbean_model.GoodRankingList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;

/**
 * 商品销售TOP10排行榜应答.
 */
public final class GoodRankingListNetRespondBean
        extends ListNetRespondBean<RankingGood> {
}
