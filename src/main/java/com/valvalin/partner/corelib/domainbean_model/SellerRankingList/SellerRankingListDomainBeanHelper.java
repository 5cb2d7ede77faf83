/*
 * Supplies the transport for the seller-ranking and revenue-analysis query: every request uses
 * POST and the same fixed relative path, whatever request object is passed.
 */
package com.valvalin.partner.corelib.domainbean_model.SellerRankingList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 请求:获取员工销售榜单  获取营业统计中的营收分析
 */
public final class SellerRankingListDomainBeanHelper extends IDomainBeanHelper<SellerRankingListNetRequestBean, SellerRankingListNetRespondBean> {
	@Override
	public String httpMethod(SellerRankingListNetRequestBean sellerRankingListNetRequestBean) {
		return "POST";
	}

	@Override
	public String specialUrlPath(SellerRankingListNetRequestBean sellerRankingListNetRequestBean) {
		return "v1/boss/index/findSalesShopAssistants";
	}
}
