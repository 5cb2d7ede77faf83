/*
 * Maps a seller-ranking query to its request parameters after requiring orgId, startTime and
 * endTime to be non-empty; values go into the map unchanged under keys named after the fields.
 */
package com.valvalin.partner.corelib.domainbean_model.SellerRankingList;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求:获取员工销售榜单  获取营业统计中的营收分析
 */
public final class SellerRankingListParseNetRequestBeanToDD implements
  IParseNetRequestDomainBeanToDataDictionary<SellerRankingListNetRequestBean> {
	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SellerRankingListNetRequestBean requestBean)
	  throws Exception {
		// The first empty value, null or "", throws and ends the call, so the message names only
		// that field; the time strings are passed as given, with no parsing, and a passing request
		// always yields three entries.
		if (TextUtils.isEmpty(requestBean.getOrgId())) {
			throw new Exception("orgId 不能为空!");
		}
		if (TextUtils.isEmpty(requestBean.getStartTime())) {
			throw new Exception("startTime 不能为空!");
		}
		if (TextUtils.isEmpty(requestBean.getEndTime())) {
			throw new Exception("endTime 不能为空!");
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("orgId", requestBean.getOrgId());
		map.put("startTime", requestBean.getStartTime());
		map.put("endTime", requestBean.getEndTime());
		return map;
	}
}
