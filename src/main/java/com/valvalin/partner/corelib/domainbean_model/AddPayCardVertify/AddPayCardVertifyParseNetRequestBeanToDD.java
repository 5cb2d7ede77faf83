/*
 * Checks a pay-card verification request bean and flattens it into a map whose keys are spelled
 * exactly like the bean's field names.
 */
package com.valvalin.partner.corelib.domainbean_model.AddPayCardVertify;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加付款银行卡验证的进行数据转换的对象
 */
public final class AddPayCardVertifyParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<AddPayCardVertifyNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(AddPayCardVertifyNetRequestBean netRequestBean) throws Exception {
        // Fields are tested in the order qpySmsmsg, orgId, bizSerialNumber, bkaccAccno, and the
        // first one that is null or empty aborts with an Exception naming it. For example, an
        // empty orgId fails with the orgId message even when bkaccAccno is also empty. A null bean
        // throws NullPointerException on the first getter call.
        if (TextUtils.isEmpty(netRequestBean.getQpySmsmsg())) throw new Exception("qpySmsmsg 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getOrgId())) throw new Exception("orgId 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getBizSerialNumber()))
            throw new Exception("bizSerialNumber 不能为空!");
        if (TextUtils.isEmpty(netRequestBean.getBkaccAccno())) throw new Exception("bkaccAccno 不能为空!");
        // Reached only when all four checks pass, so every value put below is non-empty.
        Map<String, String> dataDictionary = new HashMap<>();
        dataDictionary.put("qpySmsmsg", netRequestBean.getQpySmsmsg());
        dataDictionary.put("orgId", netRequestBean.getOrgId());
        dataDictionary.put("bizSerialNumber", netRequestBean.getBizSerialNumber());
        dataDictionary.put("bkaccAccno", netRequestBean.getBkaccAccno());
        return dataDictionary;
    }
}
