/*
 * Supplies the request settings for the tied-card verification call: a fixed relative path and the
 * POST method, whatever the request bean holds.
 */
package com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class TiedCardVerifyDomainBeanHelper extends IDomainBeanHelper<TiedCardVerifyNetRequestBean, TiedCardVerifyNetRespondBean> {

    @Override
    public String specialUrlPath(TiedCardVerifyNetRequestBean requestBean) {
        // The argument is ignored, so every request maps to this same path.
        return "v2/boss/account/isBindingVerify";
    }

    @Override
    public String httpMethod(TiedCardVerifyNetRequestBean requestBean) {
        return "POST";
    }
}
