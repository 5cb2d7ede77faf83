/*
 * Fixes the HTTP method and relative path for the purchase-audit call, pairing
 * AuditOrderNetRequestBean with the empty AuditOrderNetRespondBean.
 */
package com.valvalin.partner.corelib.domainbean_model.AuditOrder;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 域模型 领域帮助者[帮助解析http_method,url_path, 还有处理NetRespondJsonStringToBean]
 */
public final class AuditOrderDomainBeanHelper extends IDomainBeanHelper<AuditOrderNetRequestBean, AuditOrderNetRespondBean> {
    /**
     * Always POST, whatever the bean holds.
     */
    @Override
    public String httpMethod(AuditOrderNetRequestBean domainBean_NetRequestBean) {
        //http_method: POST
        return "POST";
    }

    /**
     * The path is constant; the bean's codes and status go into the parameter map instead.
     */
    @Override
    public String specialUrlPath(AuditOrderNetRequestBean domainBean_NetRequestBean) {
        //servlet_name / operation
        return "v1/boss/workBench/auditGoodsPurchase";
    }
}
