/*
 * Converts a refund request into the string map sent to the server: each of the five values must
 * be non-empty, and they are then copied unchanged under keys matching their field names.
 */
package com.valvalin.partner.corelib.domainbean_model.ReturnOrder;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求: 申请退单
 */
public final class ReturnOrderParseNetRequestBeanToDD implements
  IParseNetRequestDomainBeanToDataDictionary<ReturnOrderNetRequestBean> {
	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(ReturnOrderNetRequestBean requestBean)
	  throws Exception {
		// Checks run in field order and stop at the first empty value, so if purchaseCode and
		// refundTaxAmount are both missing the exception names purchaseCode; amounts are tested
		// only for presence, so a value like "0" passes.
		if (TextUtils.isEmpty(requestBean.getPurchaseCode())) {
			throw new Exception("purchaseCode 不能为空!");
		}

		if (TextUtils.isEmpty(requestBean.getRefundTotalAmount())) {
			throw new Exception("refundTotalAmount 不能为空!");
		}
		if (TextUtils.isEmpty(requestBean.getRefundGoodsAmount())) {
			throw new Exception("refundGoodsAmount 不能为空!");
		}
		if (TextUtils.isEmpty(requestBean.getRefundFreightAmount())) {
			throw new Exception("refundFreightAmount 不能为空!");
		}
		if (TextUtils.isEmpty(requestBean.getRefundTaxAmount())) {
			throw new Exception("refundTaxAmount 不能为空!");
		}
		// With all checks passed the map always holds five entries; HashMap gives no iteration
		// order.
		Map<String, String> map = new HashMap<String, String>();
		map.put("purchaseCode", requestBean.getPurchaseCode());
		map.put("refundTotalAmount", requestBean.getRefundTotalAmount());
		map.put("refundGoodsAmount", requestBean.getRefundGoodsAmount());
		map.put("refundFreightAmount", requestBean.getRefundFreightAmount());
		map.put("refundTaxAmount", requestBean.getRefundTaxAmount());
		return map;
	}
}
