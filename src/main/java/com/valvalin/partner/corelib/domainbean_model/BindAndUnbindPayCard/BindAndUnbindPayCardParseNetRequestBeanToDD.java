/*
 * Turns a bind/unbind pay-card request bean into the string map sent as request parameters, after
 * checking that all four values are present. The checks run in field order and stop at the first
 * missing value, so the exception names only that field.
 */
package com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class BindAndUnbindPayCardParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<BindAndUnbindPayCardNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(BindAndUnbindPayCardNetRequestBean bean) throws Exception {

        // TextUtils.isEmpty treats null and "" alike. A null bean itself fails earlier, with a
        // NullPointerException at this first getter.
        if (TextUtils.isEmpty(bean.getOrgId())) {
            throw new Exception("orgId 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getBkaccAccno())) {
            throw new Exception("bkaccAccno 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getBkaccPhone())) {
            throw new Exception("bkaccPhone 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getFlag())) {
            throw new Exception("flag 不能为空!");
        }
        // A new map is built for each call, and its keys are the literal field names that the
        // server receives.
        final Map<String, String> mMap = new HashMap<>();

        mMap.put("orgId",bean.getOrgId());
        mMap.put("bkaccAccno",bean.getBkaccAccno());
        mMap.put("bkaccPhone",bean.getBkaccPhone());
        mMap.put("flag",bean.getFlag());


        return mMap;
    }
}
