/*
 * Takes no arguments and always passes the string "1" to ListNetRequestBean, the slot
 * ApproveListNetRequestBean fills with its pageNum.
 */
package com.valvalin.partner.corelib.domainbean_model.AllSupportPayBankList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRequestBean;

/**
 * 所有支持的银行信息列表的接口
 */

public final class AllSupportPayBankListNetRequestBean extends ListNetRequestBean {
    public AllSupportPayBankListNetRequestBean() {
        super("1");
    }
}
