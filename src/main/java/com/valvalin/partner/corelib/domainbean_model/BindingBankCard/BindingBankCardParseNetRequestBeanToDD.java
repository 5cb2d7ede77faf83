/*
 * Validates a bank card binding request bean and flattens it into a string map for sending. The
 * ten fields are checked in turn, and the first one that is null or empty ends the call with an
 * exception naming that field. Only a fully filled bean reaches the map building, which copies
 * every value under a key equal to its field name.
 */
package com.valvalin.partner.corelib.domainbean_model.BindingBankCard;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class BindingBankCardParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<BindingBankCardNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(BindingBankCardNetRequestBean bean) throws Exception {

        // The order of the checks decides which field is reported; for example, a bean from the
        // no-argument constructor with nothing set fails here with the orgnationId message.
        if (TextUtils.isEmpty(bean.getOrgnationId())) {
            throw new Exception("orgnationId 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getBankCardNumber())) {
            throw new Exception("bankCardNumber 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getBkaccKd())) {
            throw new Exception("bkaccKd 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getBkaccCrdtp())) {
            throw new Exception("bkaccCrdtp 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getBkaccCdtp())) {
            throw new Exception("bkaccCdtp 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getBkaccCdno())) {
            throw new Exception("bkaccCdno 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getBkaccPhone())) {
            throw new Exception("bkaccPhone 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getBizSerialNumber())) {
            throw new Exception("bizSerialNumber 不能为空!");
        }
        if (TextUtils.isEmpty(bean.getBkId())) {
            throw new Exception("bkId 不能为空!");

        }

        if (TextUtils.isEmpty(bean.getOpenBkCd())) {
            throw new Exception("openBkCd 不能为空!");

        }

        // A new HashMap is built on each call and always ends with exactly ten entries, since
        // every value is non-empty by this point.
        final Map<String, String> mMap = new HashMap<>();

        mMap.put("orgnationId", bean.getOrgnationId());
        mMap.put("bankCardNumber",bean.getBankCardNumber());
        mMap.put("bkaccKd", bean.getBkaccKd());
        mMap.put("bkaccCrdtp", bean.getBkaccCrdtp());
        mMap.put("bkaccCdtp", bean.getBkaccCdtp());
        mMap.put("bkaccCdno", bean.getBkaccCdno());
        mMap.put("bkaccPhone", bean.getBkaccPhone());
        mMap.put("bizSerialNumber", bean.getBizSerialNumber());
        mMap.put("bkId", bean.getBkId());
        mMap.put("openBkCd", bean.getOpenBkCd());
        return mMap;
    }
}
