/*
 * Project DomainBeanStub that turns stubbing off through the inherited isUseStubDomainBean flag.
 * Its stub lookup returns null for any request bean.
 */
package com.valvalin.partner.corelib.domainbean_model;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.domainbean_stub.DomainBeanStub;

/**
 * 本项目的 DomainBean 桩. (不使用桩数据)
 */
public class AppDomainBeanStub
        extends DomainBeanStub {


    public AppDomainBeanStub() {
        super();
        // Set after super() so it overrides whatever the base constructor assigned.
        isUseStubDomainBean = false;
    }


    /*************************
     * AppConfig 下的 stubDomainBean生成实现.
     ************************/

    @Override
    public <NetRequestBean, NetRespondBean> NetRespondBean getNetRespondBeanStubByNetRequestBean(
            NetRequestBean netRequestBean) {

        return null;
    }

}
