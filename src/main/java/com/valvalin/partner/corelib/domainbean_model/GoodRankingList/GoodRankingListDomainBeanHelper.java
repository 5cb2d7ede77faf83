/*
 * Supplies the POST method and the v1 endpoint path for the top-ten goods sales ranking request;
 * the other helpers here use v2 paths.
 */
package com.valvalin.partner.corelib.domainbean_model.GoodRankingList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 商品销售TOP10排行榜.
 * <br/>===============================
 * 简要描述：商品销售TOP10排行榜
 * 请求URL：/v1/boss/index/goodsRank
 * 请求方式：POST
 */
public final class GoodRankingListDomainBeanHelper
        extends IDomainBeanHelper<GoodRankingListNetRequestBean, GoodRankingListNetRespondBean> {

    @Override
    public String httpMethod(GoodRankingListNetRequestBean requestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(GoodRankingListNetRequestBean requestBean) {
        // Neither this path nor the method depends on the request bean's values.
        return "v1/boss/index/goodsRank";
    }
}
