/*
 * Routes each TradeDetailNetRequestBean as a POST to the relative path v2/boss/paybill/findByInfo
 * and reads the reply as TradeDetailNetRespondBean; this path has a v2 prefix, unlike the v1 store
 * paths.
 */
package com.valvalin.partner.corelib.domainbean_model.TradeDetail;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.TradeDetail
 * 交易流水详情模块
 */

public final class TradeDetailDomainBeanHelper extends IDomainBeanHelper<TradeDetailNetRequestBean, TradeDetailNetRespondBean> {
    @Override
    public String httpMethod(TradeDetailNetRequestBean tradeDetailNetRequestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(TradeDetailNetRequestBean tradeDetailNetRequestBean) {
        return "v2/boss/paybill/findByInfo";
    }
}
