/*
 * Gives the login call its HTTP method and URL path. It sends POST to one fixed path, whatever
 * request bean is passed in.
 */
package com.valvalin.partner.corelib.domainbean_model.Login;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class LoginDomainBeanHelper extends IDomainBeanHelper<LoginNetRequestBean, LoginNetRespondBean>
{
    @Override
    public String httpMethod(LoginNetRequestBean netRequestBean)
    {
        return "POST";
    }

    @Override
    public String specialUrlPath(LoginNetRequestBean netRequestBean)
    {
        return "v1/boss/user/login";
    }
}
