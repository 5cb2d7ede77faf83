package com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces;

/**
 * 通过域名bean和所要请求路径拼接出完整URL路径
 */
public interface ISpliceFullUrlByDomainBeanSpecialPath {

    /**
     * 通过域名bean和所要请求路径拼接出完整URL路径
     *
     * @param proposedUrl  http://xxx/xxx 或者 http://xxx 或者 http://xxx:port
     * @param specialErl 所要请求路径
     * @return 返回一个完整的url路径
     */
    public String fullUrlByDomainBeanSpecialPath(String proposedUrl, String specialErl);

}
