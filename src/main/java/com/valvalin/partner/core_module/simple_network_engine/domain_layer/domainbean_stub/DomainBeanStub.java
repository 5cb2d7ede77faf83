package com.valvalin.partner.core_module.simple_network_engine.domain_layer.domainbean_stub;

/**
 * Domain Bean Stub
 */
public abstract class DomainBeanStub {

    /**
     * 是否使用 相应 Stub JavaBean
     */
    protected boolean isUseStubDomainBean;

    /**
     * 返回相应的数据, 异步返回
     */
    private int asyncDelayTime = 2;

    /**
     * 根据 网络请求 JavaBean 获取 网络响应 Stub JavaBean
     */
    public abstract <NetRequestBean, NetRespondBean> NetRespondBean getNetRespondBeanStubByNetRequestBean(NetRequestBean netRequestBean);

    /**
     * 是否使用 相应 Stub JavaBean
     */
    public boolean isUseStubDomainBean() {
        // Protected, so only subclasses set it, and it defaults to false.
        return isUseStubDomainBean;
    }

    /**
     * 异步延时
     */
    public int getAsyncDelayTime() {
        // Defaults to 2.
        return asyncDelayTime;
    }

    /**
     * 异步延时
     */
    public void setAsyncDelayTime(int asyncDelayTime) {
        // No range check is done here.
        this.asyncDelayTime = asyncDelayTime;
    }

}
