/*
 * Turns a filled UpdateBindBankCardNetRequestBean into the string map sent with the request. It
 * first checks all seven fields in a fixed order and only then builds the map, so a bad bean
 * yields an exception and no partial map.
 */
package com.valvalin.partner.corelib.domainbean_model.UpdateBindBankCard;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 修改银行卡绑定(替换)
 */

public final class UpdateBindBankCardParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<UpdateBindBankCardNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(UpdateBindBankCardNetRequestBean netRequestBean) throws Exception {
        // TextUtils.isEmpty treats both null and "" as empty. The first failing check wins: with
        // bkId "B1" and openBkCd null, the message names openBkCd, and later fields are never
        // checked. A null bean throws NullPointerException here.
        if (TextUtils.isEmpty(netRequestBean.getBkId()))throw new Exception("bkId 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getOpenBkCd()))throw new Exception("openBkCd 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getBkaccAccno()))throw new Exception("bkaccAccno 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getOrgId()))throw new Exception("orgId 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getBkaccPhone()))throw new Exception("bkaccPhone 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getBkaccAcctp()))throw new Exception("bkaccAcctp 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getBkaccCrdtp()))throw new Exception("bkaccCrdtp 不能为空!");
        // Keys repeat the field names exactly. HashMap keeps no insertion order, so the order of
        // puts below has no effect on the result.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orgId", netRequestBean.getOrgId());
        map.put("bkId", netRequestBean.getBkId());
        map.put("openBkCd", netRequestBean.getOpenBkCd());
        map.put("bkaccAccno", netRequestBean.getBkaccAccno());
        map.put("bkaccPhone", netRequestBean.getBkaccPhone());
        map.put("bkaccAcctp", netRequestBean.getBkaccAcctp());
        map.put("bkaccCrdtp", netRequestBean.getBkaccCrdtp());
        return map;
    }
}
