/*
 * Supplies the fixed HTTP method and endpoint path for the bank branch list request; neither
 * depends on the request bean passed in.
 */
package com.valvalin.partner.corelib.domainbean_model.GetBankBranchList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 获取银行支行列表.
 * <br/>===============================
 * 简要描述：获取银行支行列表
 * 请求URL：/v2/boss/getPaymentBanks
 * 请求方式：POST
 */
public final class GetBankBranchListDomainBeanHelper
        extends IDomainBeanHelper<GetBankBranchListNetRequestBean, GetBankBranchListNetRespondBean> {

    @Override
    public String httpMethod(GetBankBranchListNetRequestBean requestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(GetBankBranchListNetRequestBean requestBean) {
        // Relative path with no leading slash, unlike the URL given in the class comment.
        return "v2/boss/getPaymentBanks";
    }
}
