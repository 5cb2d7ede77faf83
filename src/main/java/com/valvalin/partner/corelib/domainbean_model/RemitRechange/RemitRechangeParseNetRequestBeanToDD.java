/*
 * Builds the parameter map for the remittance-account call; orgId is the only value read from the
 * request, and a null or empty orgId throws before any map is made, otherwise the map holds that
 * one entry.
 */
package com.valvalin.partner.corelib.domainbean_model.RemitRechange;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求: 充值后获取打款账号信息
 */
public final class RemitRechangeParseNetRequestBeanToDD implements
  IParseNetRequestDomainBeanToDataDictionary<RemitRechangeNetRequestBean> {
	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(RemitRechangeNetRequestBean requestBean)
	  throws Exception {
		if (TextUtils.isEmpty(requestBean.getOrgId())) {
			throw new Exception("orgId 不能为空!");
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("orgId", requestBean.getOrgId());
		return map;
	}
}
