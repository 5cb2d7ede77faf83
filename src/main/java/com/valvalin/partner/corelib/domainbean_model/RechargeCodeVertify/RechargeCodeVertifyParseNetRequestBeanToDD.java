/*
 * Turns a recharge-code validation request into the flat string map sent as parameters: it checks
 * the four values for presence, then copies them unchanged under keys matching their field names.
 */
package com.valvalin.partner.corelib.domainbean_model.RechargeCodeVertify;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求: 校验充值码
 */
public final class RechargeCodeVertifyParseNetRequestBeanToDD implements
  IParseNetRequestDomainBeanToDataDictionary<RechargeCodeVertifyNetRequestBean> {
	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(RechargeCodeVertifyNetRequestBean requestBean)
	  throws Exception {
		// TextUtils.isEmpty treats null and "" alike; the checks run in order and the first
		// failure throws, so a request missing both validateCode and orgId reports only
		// validateCode.
		if (TextUtils.isEmpty(requestBean.getValidateCode())) {
			throw new Exception("validateCode 不能为空!");
		}
		if (TextUtils.isEmpty(requestBean.getBizSerialNumber())) {
			throw new Exception("bizSerialNumber 不能为空!");
		}
		if (TextUtils.isEmpty(requestBean.getOrgId())) {
			throw new Exception("orgId 不能为空!");
		}
		if (TextUtils.isEmpty(requestBean.getBindNo())) {
			throw new Exception("bindNo 不能为空!");
		}
		// Reached only when all four values are non-empty, so the map always holds exactly four
		// entries.
		Map<String, String> map = new HashMap<String, String>();
		map.put("validateCode", requestBean.getValidateCode());
		map.put("bizSerialNumber", requestBean.getBizSerialNumber());
		map.put("orgId", requestBean.getOrgId());
		map.put("bindNo", requestBean.getBindNo());
		return map;
	}
}
