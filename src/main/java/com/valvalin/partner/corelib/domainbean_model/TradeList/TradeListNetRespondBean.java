package com.valvalin.partner.corelib.domainbean_model.TradeList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.TradeList
 */

public final class TradeListNetRespondBean extends ListNetRespondBean<TradeModel> {


}
