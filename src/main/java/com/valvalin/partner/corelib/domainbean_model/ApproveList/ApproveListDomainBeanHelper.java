/*
 * Maps the approval-list request to a fixed relative path and POST; neither value depends on the
 * ApproveListNetRequestBean argument, including its page number.
 */
package com.valvalin.partner.corelib.domainbean_model.ApproveList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class ApproveListDomainBeanHelper extends IDomainBeanHelper<ApproveListNetRequestBean, ApproveListNetRespondBean> {

    @Override
    public String specialUrlPath(ApproveListNetRequestBean netRequestBean) {
        return "v1/boss/workBench/getBossGoodsPurchase";
    }

    @Override
    public String httpMethod(ApproveListNetRequestBean netRequestBean) {
        return "POST";
    }

}
