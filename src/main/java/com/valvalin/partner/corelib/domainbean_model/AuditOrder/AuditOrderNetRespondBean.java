package com.valvalin.partner.corelib.domainbean_model.AuditOrder;

/**
 * 域模型Net_Respond:[有哪些数据返回]， 即：DomainBean_NetRespondBean
 */
public final class AuditOrderNetRespondBean {
}
