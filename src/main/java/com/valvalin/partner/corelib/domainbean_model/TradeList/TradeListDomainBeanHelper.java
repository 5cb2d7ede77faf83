/*
 * Routes each TradeListNetRequestBean as a POST to v2/boss/paybill/findByList and reads the reply
 * as TradeListNetRespondBean, a paged list of TradeModel groups.
 */
package com.valvalin.partner.corelib.domainbean_model.TradeList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.TradeList
 * 交易流水列表模块
 */

public final class TradeListDomainBeanHelper extends IDomainBeanHelper<TradeListNetRequestBean, TradeListNetRespondBean> {
    @Override
    public String httpMethod(TradeListNetRequestBean tradeListNetRequestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(TradeListNetRequestBean tradeListNetRequestBean) {
        return "v2/boss/paybill/findByList";
    }
}
