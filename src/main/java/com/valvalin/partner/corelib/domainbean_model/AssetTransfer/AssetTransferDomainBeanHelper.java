/*
 * Describes the capital-transfer call to the network engine. It returns a fixed HTTP method and a
 * fixed relative path, and it pairs AssetTransferNetRequestBean (request) with
 * AssetTransferNetRespondBean (response).
 */
package com.valvalin.partner.corelib.domainbean_model.AssetTransfer;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

/**
 * 域模型 领域帮助者[帮助解析http_method,url_path, 还有处理NetRespondJsonStringToBean]
 */
public final class AssetTransferDomainBeanHelper extends IDomainBeanHelper<AssetTransferNetRequestBean, AssetTransferNetRespondBean> {
    /**
     * The request bean is not read, so every transfer is sent as POST.
     */
    @Override
    public String httpMethod(AssetTransferNetRequestBean domainBean_NetRequestBean) {
        //http_method: POST
        return "POST";
    }

    /**
     * The path has no leading slash and stays the same whatever the bean holds.
     */
    @Override
    public String specialUrlPath(AssetTransferNetRequestBean domainBean_NetRequestBean) {
        //servlet_name / operation
        return "v2/boss/capitalTransfer";
    }
}
