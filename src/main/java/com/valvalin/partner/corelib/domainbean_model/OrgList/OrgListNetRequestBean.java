package com.valvalin.partner.corelib.domainbean_model.OrgList;

/**
 * 门店列表
 */
public final class OrgListNetRequestBean {
}
