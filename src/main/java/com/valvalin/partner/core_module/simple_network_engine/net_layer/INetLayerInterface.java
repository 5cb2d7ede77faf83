package com.valvalin.partner.core_module.simple_network_engine.net_layer;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IPostDataPackage;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.RequestContentTypeEnum;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.domainbean.IDomainBeanRequestAsyncHttpResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.file.IFileRequestAsyncHttpResponseListener;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络层 (HTTP 引擎) 接口: 业务接口请求, 文件上传, 文件下载, cookie.
 */
public interface INetLayerInterface extends IClearCookie, IGetCookie {

    /**
     * 业务接口请求
     */
    INetRequestHandle requestDomainBean(String urlString, String httpMethod, RequestContentTypeEnum requestContentType,
                                        Map<String, String> headers, Map<String, String> params, JSONObject paramsJson,
                                        IPostDataPackage postDataPackage,
                                        IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener);

    /**
     * 文件下载
     */
    INetRequestHandle requestDownloadFile(String urlString, boolean isContinueTransferBreakpoint, String httpMethod,
                                          Map<String, String> params, Map<String, String> headers, File downLoadFile,
                                          IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener);

    /**
     * 文件上传
     */
    INetRequestHandle requestUploadFile(String urlString, Map<String, String> params, Map<String, String> headers,
                                        String fileKeyInForm, File uploadFile,
                                        IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener) throws Exception;
}
