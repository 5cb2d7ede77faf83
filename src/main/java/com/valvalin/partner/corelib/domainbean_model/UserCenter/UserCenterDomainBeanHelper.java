/*
 * Sends the user center request as POST to a fixed relative path, regardless of what the request
 * bean holds.
 */
package com.valvalin.partner.corelib.domainbean_model.UserCenter;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * @desc 用户中心
 */

public final class UserCenterDomainBeanHelper extends IDomainBeanHelper<UserCenterNetRequestBean,UserCenterNetRespondBean> {

    @Override
    public String httpMethod(UserCenterNetRequestBean netRequestBean) {
        return "POST";
    }

    @Override
    public String specialUrlPath(UserCenterNetRequestBean netRequestBean) {
        // Fixed path. The bean passed in does not affect it.
        return "v1/boss/user/userInfo";
    }
}
