/*
 * Base for per-request helpers that give the HTTP method and URL path for a request bean, and that
 * locate companion classes by name. Each lookup cuts the helper's fully qualified class name at
 * "DomainBeanHelper", appends a fixed suffix and loads that class by reflection. The dictionary
 * and JSON converters are optional and come back as null when absent, while the respond bean class
 * must exist. The validity test and complement hooks do nothing unless a subclass overrides them.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_layer;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToJSONObject;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleException;

/**
 * 每条网络请求都有一个与之对应的DomainBeanHelper, 类名必须包含 DomainBeanHelper,
 * 其前缀用于反射查找对应的 ParseNetRequestBeanToDD / ParseNetRequestBeanToJSON / NetRespondBean 类.
 */
public abstract class IDomainBeanHelper<NetRequestBean, NetRespondBean> {

    /**
     * 获取 当前类的前缀
     */
    private String getClassPrefix() throws Exception {
        // Uses the fully qualified name and its first match. For
        // AppLatestVersionInfoDomainBeanHelper the prefix ends in ".AppLatestVersionInfo", so
        // adding "ParseNetRequestBeanToDD" names AppLatestVersionInfoParseNetRequestBeanToDD in
        // the same package.
        int index = getClass().getName().indexOf("DomainBeanHelper");

        if ( index == -1 ) {
            throw new Exception("当前类命名不符合规则, 必须以 DomainBeanHelper 结尾.");
        }

        return getClass().getName().substring(0, index);
    }

    /**
     * 反射
     */
    public IParseNetRequestDomainBeanToDataDictionary<NetRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() throws Exception {
        String classStr = getClassPrefix() + "ParseNetRequestBeanToDD";

        Class<?> clazz = null;
        try {
            clazz = Class.forName(classStr);
        } catch (ClassNotFoundException e) {
            // A missing converter is not an error here; null means this request has no dictionary
            // converter.
            return null;
        }

        try {
            // newInstance needs an accessible no-argument constructor; any failure to create or
            // cast the instance becomes one generic exception.
            return (IParseNetRequestDomainBeanToDataDictionary<NetRequestBean>) clazz.newInstance();
        } catch (Exception e) {
            throw new Exception("反射 DomainBeanHelper 失败.");
        }
    }

    /**
     * 反射
     */
    public IParseNetRequestDomainBeanToJSONObject<NetRequestBean> parseNetRequestDomainBeanToJSONObjectFunction() throws Exception {
        String classStr = getClassPrefix() + "ParseNetRequestBeanToJSON";

        Class clazz = null;
        try {
            clazz = Class.forName(classStr);
        } catch (ClassNotFoundException e) {
            // Same optional lookup as the dictionary converter, with the
            // "ParseNetRequestBeanToJSON" suffix.
            return null;
        }

        try {
            return (IParseNetRequestDomainBeanToJSONObject<NetRequestBean>) clazz.newInstance();
        } catch (Exception e) {
            throw new Exception("反射 DomainBeanHelper 失败.");
        }
    }

    /**
     * 反射
     */
    @SuppressWarnings("unchecked")
    public Class<NetRespondBean> netRespondBeanClass() throws Exception {
        String classStr = getClassPrefix() + "NetRespondBean";

        Class<NetRespondBean> clazz = null;
        try {
            clazz = (Class<NetRespondBean>) Class.forName(classStr);
            return clazz;
        } catch (ClassNotFoundException e) {
            // Unlike the two converter lookups, an absent class here throws instead of returning
            // null.
            throw new Exception("当前 DomainBeanHelper 找不到与其对应的 NetRespondBean.");
        }
    }

    /**
     * 获取 Http Method
     */
    public abstract String httpMethod(NetRequestBean netRequestBean);

    /**
     * 特殊的路径: 明码部分 + 暗码部分. 例如:
     * 请求国家列表的路径: Country/CountryList/{version}
     * 那么 :
     * 明码部分 specialPath: Country/CountryList/
     * 暗码部分 {version}: version
     */
    public abstract String specialUrlPath(NetRequestBean netRequestBean);

    /**
     * 检测 NetRespondBean 相应结果的有效性
     */
    public void netRespondBeanValidityTest(NetRespondBean netRespondBean) throws SimpleException {

    }

    /**
     * JavaBean 补充,
     * 例如:
     * 账号密码登录响应 JavaBean 没有用户 Id 属性,
     * 请求的用户名正好是手机号码,
     * 那么就可以把手机号码作为响应的用户 Id 补充到响应 JavaBean 中去.
     */
    public void netRespondBeanComplement(NetRequestBean netRequestBean, NetRespondBean netRespondBean) {

    }

}
