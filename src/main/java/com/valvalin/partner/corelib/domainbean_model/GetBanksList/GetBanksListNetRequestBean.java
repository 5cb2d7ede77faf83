package com.valvalin.partner.corelib.domainbean_model.GetBanksList;

/**
 * APP端获取开户银行列表请求, 无参数.
 * <br/>===============================
 * 简要描述：APP端获取开户银行列表
 * 请求URL：/v2/boss/getBanks
 * 请求方式：POST
 */
public final class GetBanksListNetRequestBean {
}
