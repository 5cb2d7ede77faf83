package com.valvalin.partner.corelib.domainbean_model.AllSupportPayBankList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;

/**
 * 所有支持的银行信息列表的接口
 */

public final class AllSupportPayBankListNetRespondBean extends ListNetRespondBean<Bank> {
    // data 是一个列表
}
