/*
 * Tells the network layer how to send a store-info request: each StoreInfoNetRequestBean goes out
 * as a POST to the relative path v1/boss/index/findOrgInfo, and the reply is typed as
 * StoreInfoNetRespondBean.
 */
package com.valvalin.partner.corelib.domainbean_model.StoreInfo;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.StoreInfo
 * 门店信息头部模块
 */

public final class StoreInfoDomainBeanHelper extends IDomainBeanHelper<StoreInfoNetRequestBean,StoreInfoNetRespondBean>{
    @Override
    public String httpMethod(StoreInfoNetRequestBean storeInfoNetRequestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(StoreInfoNetRequestBean storeInfoNetRequestBean) {
        return "v1/boss/index/findOrgInfo";
    }
}
