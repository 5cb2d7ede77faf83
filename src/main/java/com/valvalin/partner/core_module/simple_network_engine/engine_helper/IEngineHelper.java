/*
 * Configuration base for the network engine. Subclasses supply each pluggable step through an
 * abstract factory method: request body packaging, public request params, custom headers, response
 * validity data and its test, raw response unpacking, parsing into respond beans, cached respond
 * beans and full URL building. The one concrete lookup maps a request bean class to its domain
 * bean helper by a naming convention plus reflection. getRequestContentType returns Normal unless
 * overridden.
 */
package com.valvalin.partner.core_module.simple_network_engine.engine_helper;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.ICacheNetRespondBean;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.ICustomHttpHeaders;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IGetServerResponseDataValidityData;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.INetRequestPublicParams;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.INetResponseRawEntityDataUnpack;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IParseNetResponseDataToNetRespondBean;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IPostDataPackage;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IServerResponseDataValidityTest;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.ISpliceFullUrlByDomainBeanSpecialPath;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.RequestContentTypeEnum;

/**
 * 引擎配置行为接口. <br>
 * 这里是 SimpleNetworkEngine 的配置项。包含引擎默认的配置项提供类方法
 *
 *
 */
public abstract class IEngineHelper {

    /**
     * 通过 请求数据Bean 的类对象, 反射获得 DomainBeanHelper 类对象.<br>
     * 实现功能：通过网络请求的 RequestNetBean 类型获取对应的 IDomainBeanHelper 对象。
     *
     * @param netRequestBeanClass
     * @return
     * @throws Exception
     */
    public final IDomainBeanHelper<?, ?> getDomainBeanHelperByNetRequestBeanClass(Class netRequestBeanClass) throws Exception {
        // A null class is rejected up front with a checked Exception, before getName would be
        // called on it.
        if (netRequestBeanClass == null) {
            throw new Exception("入参 netRequestBeanClass 为空.");
        }
        // getName returns the fully qualified name, so the helper must live in the same package as
        // the request bean.
        String tempNetRequestBeanClassName = netRequestBeanClass.getName();
        // indexOf finds the first occurrence anywhere in the name, not only at its end, and
        // everything from that point on is dropped.
        int tempSuffixIndex = tempNetRequestBeanClassName.indexOf("NetRequestBean");
        // Names that do not contain the substring at all fail here with a checked Exception.
        if (tempSuffixIndex == -1) {
            throw new Exception("入参 netRequestBeanClass 命名不符合规则, 必须以 NetRequestBean 结尾.");
        }
        // Example: com.app.LoginNetRequestBean becomes com.app.LoginDomainBeanHelper.
        // com.app.LoginNetRequestBeanEx maps to the same helper.
        tempNetRequestBeanClassName = tempNetRequestBeanClassName.substring(0, tempSuffixIndex) + "DomainBeanHelper";
        Class tempDomainBeanHelperClass;
        try {
            // A missing class is rethrown as a plain Exception carrying a message; the
            // ClassNotFoundException is not attached as its cause.
            tempDomainBeanHelperClass = Class.forName(tempNetRequestBeanClassName);
        } catch (ClassNotFoundException e) {
            throw new Exception("入参 netRequestBeanClass 找不到与其对应的 DomainBeanHelper.");
        }
        try {
            // Creates a new helper on each call and needs an accessible no-argument constructor.
            // Instantiation errors and a failed cast to IDomainBeanHelper are both caught and
            // reported as one generic Exception.
            return (IDomainBeanHelper<?, ?>) tempDomainBeanHelperClass.newInstance();
        } catch (Exception e) {
            throw new Exception("反射 DomainBeanHelper 失败.");
        }
    }

    /**
     * 获取对外接口提供者：postDataPackage。用来辅助网络层构造 declare domain bean 类提供服务
     * @return postDataPackage
     */
    public abstract IPostDataPackage postDataPackageFunction();

    /**
     * 获取对外接口提供者：netRequestPublicParams。用来辅助网络层扩充 declare domain bean 类包含的公共属性字段提供辅助。
     * @return netRequestPublicParams
     */
    public abstract INetRequestPublicParams netRequestPublicParamsFunction();

    /**
     * 获取对外接口提供者：customHttpHeadersFunction。为用户提供自定义 Http Headers
     * @return customHttpHeadersFunction
     */
    public abstract ICustomHttpHeaders customHttpHeadersFunction();

    /**
     * 获取对外接口提供者：getServerResponseDataValidityDataFunction。提供："服务器返回的响应体数据有效性数据"。(这里的有效性指的是错误码, 错误提示)
     * @return iGetServerResponseDataValidityData
     */
    public abstract IGetServerResponseDataValidityData getServerResponseDataValidityDataFunction();

    /**
     * 获取对外接口提供者：serverResponseDataValidityTestFunction。测试 "服务器返回的响应体数据" 的有效性
     * 这里的有效性指的是错误码是否表示HTTP请求成功, 指的是错误提示是否有误。
     * @return iServerResponseDataValidityTest
     */
    public abstract IServerResponseDataValidityTest serverResponseDataValidityTestFunction();

    /**
     * 获取对外接口提供者：netResponseRawEntityDataUnpackFunction。非 JSON 数据(例如加密的网络应答实体数据)拆包(解密), 包装为 JSON 字符串
     * @return netResponseRawEntityDataUnpackFunction
     */
    public abstract INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpackFunction();

    /**
     * 获取对外接口提供者：parseNetResponseDataToNetRespondBeanFunction。自定义解析 "服务器返回的响应体数据"(例如 HTTP 应答数据的 总体结构 (错误码 | 错误提示 | JSON 数据包) ) 到 NetRespondBeanModel 具体的 JSON 数据 Model
     *
     * @return parseNetResponseDataToNetRespondBeanFunction
     */
    public abstract IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBeanFunction();

    /**
     * 获取对外接口提供者：cacheNetRespondBeanModelFunction。获取缓存数据 NetRespondBeanModel
     *
     * @return cacheNetRespondBeanModelFunction
     */
    public abstract ICacheNetRespondBean getCacheNetRespondBeanModelFunction();

    /**
     * 获取对外接口提供者：spliceFullUrlByDomainBeanSpecialPathFunction。通过 DomainBean 的具体路径拼接完整的 Url
     *
     * @return spliceFullUrlByDomainBeanSpecialPathFunction
     */
    public abstract ISpliceFullUrlByDomainBeanSpecialPath spliceFullUrlByDomainBeanSpecialPathFunction();

    /**
     * 请求的内容种类
     * @return RequestContentTypeEnum, 默认返回值为 RequestContentTypeEnum.Normal
     */
    public RequestContentTypeEnum getRequestContentType() {
        // Applies whenever a subclass does not override it, unlike the provider methods above,
        // which every subclass must implement.
        return RequestContentTypeEnum.Normal;
    }
}
