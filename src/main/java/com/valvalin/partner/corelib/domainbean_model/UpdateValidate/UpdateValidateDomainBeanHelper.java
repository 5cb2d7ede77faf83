/*
 * Maps the bank card binding validation request to a POST on a fixed relative path. The same path
 * is used for every bean.
 */
package com.valvalin.partner.corelib.domainbean_model.UpdateValidate;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * @desc 银行卡绑定(新)
 */

public final class UpdateValidateDomainBeanHelper extends IDomainBeanHelper<UpdateValidateNetRequestBean,UpdateValidateNetRespondBean> {

    @Override
    public String httpMethod(UpdateValidateNetRequestBean netRequestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(UpdateValidateNetRequestBean netRequestBean) {
        // The path is independent of the request bean.
        return "v2/boss/updateValidate";
    }
}
