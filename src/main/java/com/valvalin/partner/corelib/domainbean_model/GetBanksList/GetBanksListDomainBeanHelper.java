/*
 * Supplies the fixed POST method and endpoint path for the open-account bank list request, whose
 * request bean carries no fields.
 */
package com.valvalin.partner.corelib.domainbean_model.GetBanksList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * APP端获取开户银行列表
 * <br/>===============================
 * 简要描述：APP端获取开户银行列表
 * 请求URL：/v2/boss/getBanks
 * 请求方式：POST
 */
public final class GetBanksListDomainBeanHelper
        extends IDomainBeanHelper<GetBanksListNetRequestBean, GetBanksListNetRespondBean> {

    @Override
    public String httpMethod(GetBanksListNetRequestBean requestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(GetBanksListNetRequestBean requestBean) {
        // Relative path with no leading slash, unlike the class comment's URL.
        return "v2/boss/getBanks";
    }
}
