package com.valvalin.partner.corelib.domainbean_model.AssetTransferList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;

/**
 * 域模型Net_Respond:[有哪些数据返回]， 即：DomainBean_NetRespondBean
 */
public final class AssetTransferListNetRespondBean extends ListNetRespondBean<Store> {
}
