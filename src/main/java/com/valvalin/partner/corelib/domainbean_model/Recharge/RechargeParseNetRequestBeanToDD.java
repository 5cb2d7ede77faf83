/*
 * Converts a RechargeNetRequestBean into the four-entry parameter map for the recharge call, after
 * checking each value in turn and throwing on the first null or empty one.
 */
package com.valvalin.partner.corelib.domainbean_model.Recharge;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值
 *
 * 请求参数：orgId、payAmount、bindNo、payType
 */
public final class RechargeParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<RechargeNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(RechargeNetRequestBean netRequestBean) throws Exception {

        // The checks run in the order orgId, payAmount, bindNo, payType, so a bean missing both
        // payAmount and payType reports only payAmount.
        if (TextUtils.isEmpty(netRequestBean.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestBean.getPayAmount())) {
            throw new Exception("payAmount 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestBean.getBindNo())) {
            throw new Exception("bindNo 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestBean.getPayType())) {
            throw new Exception("payType 不能为空!");
        }

        // Insertion order differs from check order, which does no harm because a HashMap keeps no
        // order; the amount is passed through as text, unparsed.
        Map<String, String> dataDictionary = new HashMap<String, String>();
        dataDictionary.put("payAmount", netRequestBean.getPayAmount());
        dataDictionary.put("bindNo", netRequestBean.getBindNo());
        dataDictionary.put("orgId", netRequestBean.getOrgId());
        dataDictionary.put("payType", netRequestBean.getPayType());
        return dataDictionary;
    }

}
