/*
 * Implements the network-layer interface by handing every call unchanged to one OkHttp-based
 * engine built from the given Context. It adds no logic of its own, so the delegate alone sets the
 * behaviour of downloads, domain-bean requests, uploads and cookie handling. The delegate is
 * created once in the constructor and shared by all later calls on this instance.
 */
package com.valvalin.partner.core_module.simple_network_engine.http_engine;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IPostDataPackage;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.RequestContentTypeEnum;
import com.valvalin.partner.core_module.simple_network_engine.http_engine.ok_http.HttpEngineOfOkHttp;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetLayerInterface;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.domainbean.IDomainBeanRequestAsyncHttpResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.file.IFileRequestAsyncHttpResponseListener;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class DefaultHttpEngine implements INetLayerInterface {
    private final String TAG = getClass().getSimpleName();

    /**
     * This is the single delegate that every method forwards to, so changing the backend only
     * means changing how this field is built.
     */
    private final INetLayerInterface httpEngineOfOkHttp;


    public DefaultHttpEngine(Context context) {
        // Each DefaultHttpEngine builds its own delegate, so two instances do not share a delegate
        // object.
        httpEngineOfOkHttp = new HttpEngineOfOkHttp(context);
    }


    @Override
    public INetRequestHandle requestDownloadFile(String fileDownloadUrl,
                                                 boolean userReqHeaderKey, String saveFilePosition, Map<String, String> headerParams,
                                                 Map<String, String> urlParams, File cacheFilePath,
                                                 IFileRequestAsyncHttpResponseListener netRequestHttpResponseListener) {
        // The arguments are passed in their original order, and the returned handle is the
        // delegate's own.
        return httpEngineOfOkHttp.requestDownloadFile(fileDownloadUrl, userReqHeaderKey, saveFilePosition, headerParams, urlParams, cacheFilePath,
                netRequestHttpResponseListener);
    }


    @Override
    public INetRequestHandle requestDomainBean(String fileDownloadUrl, String httpMethod,
                                               RequestContentTypeEnum requestContentType, Map<String, String> cookieParams,
                                               Map<String, String> headerParams, JSONObject postRequestParams,
                                               IPostDataPackage postDataPackage,
                                               IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {
        // The JSON post parameters and the packaging strategy are passed through as given, and the
        // returned handle is the delegate's own.
        return httpEngineOfOkHttp.requestDomainBean(fileDownloadUrl, httpMethod, requestContentType, cookieParams, headerParams,
                postRequestParams, postDataPackage, domainBeanRequestAsyncHttpResponseListener);
    }


    @Override
    public INetRequestHandle requestUploadFile(String urlPath, Map<String, String> headerParams, Map<String, String> fileParams,
                                               String uploadFieldFileID, File uploadFile,
                                               IFileRequestAsyncHttpResponseListener fileUploadAsyncHttpResponseListener) throws Exception {
        // Any exception from the delegate propagates to the caller, because this method declares
        // throws Exception.
        return httpEngineOfOkHttp.requestUploadFile(urlPath, headerParams, fileParams, uploadFieldFileID, uploadFile,
                fileUploadAsyncHttpResponseListener);
    }

    @Override
    public void clearCookie() {
        // This acts on the cookies of this instance's delegate only.
        httpEngineOfOkHttp.clearCookie();
    }

    @Override
    public String getCookie() {
        // The cookie string comes from the same delegate that the requests use.
        return httpEngineOfOkHttp.getCookie();
    }
}
