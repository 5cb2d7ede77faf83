/*
 * Describes the store list call: POST to a fixed relative path, with a field-less
 * OrgListNetRequestBean sent and OrgListNetRespondBean as the response type.
 */
package com.valvalin.partner.corelib.domainbean_model.OrgList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 门店列表
 */
public final class OrgListDomainBeanHelper extends IDomainBeanHelper<OrgListNetRequestBean, OrgListNetRespondBean> {

    @Override
    public String httpMethod(OrgListNetRequestBean bean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(OrgListNetRequestBean bean) {

        return "v1/boss/index/findOrgList";
    }
}
