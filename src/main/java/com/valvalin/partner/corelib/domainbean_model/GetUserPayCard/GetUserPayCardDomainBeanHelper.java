/*
 * Supplies the POST method and endpoint path for querying the available balance and the online
 * top-up card number; the answer is held in GetUserPayCardNetRespondBean.
 */
package com.valvalin.partner.corelib.domainbean_model.GetUserPayCard;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 查询余额.
 * <br/>===============================
 * 简要描述：查询余额和在线充值卡号
 * 请求URL：/v2/boss/cash/findCashAmount
 * 请求方式：POST
 */
public final class GetUserPayCardDomainBeanHelper
        extends IDomainBeanHelper<GetUserPayCardNetRequestBean, GetUserPayCardNetRespondBean> {

    @Override
    public String httpMethod(GetUserPayCardNetRequestBean requestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(GetUserPayCardNetRequestBean requestBean) {
        // Relative path with no leading slash; the same path is returned for every request bean.
        return "v2/boss/cash/findCashAmount";
    }
}
