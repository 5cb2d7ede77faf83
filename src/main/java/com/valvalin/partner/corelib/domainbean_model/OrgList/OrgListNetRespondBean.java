package com.valvalin.partner.corelib.domainbean_model.OrgList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;

/**
 * 门店列表
 */
public final class OrgListNetRespondBean extends ListNetRespondBean<Store> {
}
