/*
 * Tells the network layer to send each StoreRankingListNetRequestBean as a POST to the relative
 * path v1/boss/index/orgRank and to read the reply as StoreRankingListNetRespondBean.
 */
package com.valvalin.partner.corelib.domainbean_model.StoreRankingList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.StoreRankingList
 * 门店排行榜模块
 */

public final class StoreRankingListDomainBeanHelper extends IDomainBeanHelper<StoreRankingListNetRequestBean, StoreRankingListNetRespondBean> {
    @Override
    public String httpMethod(StoreRankingListNetRequestBean storeRankingListNetRequestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(StoreRankingListNetRequestBean storeRankingListNetRequestBean) {
        return "v1/boss/index/orgRank";
    }
}
