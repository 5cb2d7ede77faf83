/*
 * Supplies the homepage-chain request settings used by the network layer. Both methods ignore the
 * request bean: the call always goes out as POST to the fixed path returned by specialUrlPath.
 */
package com.valvalin.partner.corelib.domainbean_model.HomepageChain;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class HomepageChainDomainBeanHelper extends IDomainBeanHelper<HomepageChainNetRequestBean, HomepageChainNetRespondBean>
{
    @Override
    public String httpMethod(HomepageChainNetRequestBean netRequestBean)
    {
        return "POST";
    }

    @Override
    public String specialUrlPath(HomepageChainNetRequestBean netRequestBean)
    {
        return "v1/boss/index/indexData";
    }
}
