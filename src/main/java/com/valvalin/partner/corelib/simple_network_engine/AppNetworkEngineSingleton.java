/*
 * Holds one process-wide network engine and routes domain-bean requests, file uploads and cookie
 * access to it. init must run first: it stores the context and base URL, sets up the engine helper
 * with the response cache, and then builds the SimpleNetworkEngine from both. Every other public
 * method dereferences networkEngine, so before init it fails with NullPointerException. Image
 * uploads go through a private adapter that turns the engine's raw file callbacks into percent
 * progress and a parsed upload result. The enum's single constant getInstance makes Java create
 * the instance exactly once.
 */
package com.valvalin.partner.corelib.simple_network_engine;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.SimpleNetworkEngine;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file.IFileAsyncHttpResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file.IFileAsyncHttpResponseListenerOnProgressDoInUIThread;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file.IUploadFileAsyncHttpResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file.UploadFileInfoFromServer;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.ICacheNetRespondBean;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.IClearCookie;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.IGetCookie;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.corelib.domainbean_model.AppDomainBeanStub;
import com.valvalin.partner.corelib.engine_helper.EngineHelperSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;

import java.io.File;
import java.util.Map;

public enum  AppNetworkEngineSingleton implements IClearCookie, IGetCookie{

    getInstance/*创建枚举类型的单列*/;

    private static final String TAG = AppNetworkEngineSingleton.class.getSimpleName();

    /**
     * Null until init runs. Each later init call replaces it with a new engine.
     */
    private SimpleNetworkEngine networkEngine;
    private Context context;
    private String mainUrl;

    public void init(Context context, String mainUrl, ICacheNetRespondBean cacheNetRespondBean)
    {
        this.context = context;
        this.mainUrl = mainUrl;
        // The helper is initialised before the engine is built because the engine receives it and
        // requestImageUpload later reads its URL-splicing function.
        EngineHelperSingleton.getInstance().init(cacheNetRespondBean);
        networkEngine = new SimpleNetworkEngine(
                context,
                EngineHelperSingleton.getInstance(),
                mainUrl,
                new AppDomainBeanStub());
    }

    public SimpleNetworkEngine getNetworkEngine(){return networkEngine;}

    public <NetRequestBean, NetRespondBean> INetRequestHandle requestDomainBean(//
                                                                                NetRequestBean netRequestBean,//
                                                                                IRespondBeanAsyncResponseListener<NetRespondBean> asyncHttpResponseListener)
    {
        return networkEngine.requestDomainBean(netRequestBean, asyncHttpResponseListener);
    }

    public INetRequestHandle requestFileUpload(//
                                               String fullUrl,//
                                               Map<String, String> params,//
                                               String headerFieldName,//
                                               String localFilePath,//
                                               IFileAsyncHttpResponseListener fileAsyncHttpResponseListener)
    {
        return networkEngine.requestFileUpload(fullUrl, params, headerFieldName, localFilePath, fileAsyncHttpResponseListener);
    }

    /**
     * Java picks this overload over the public one by arity, four arguments rather than five. Here
     * localFilePath comes before headerFieldName. It passes a null params map and wraps the
     * caller's listener; if that listener is null, every callback is ignored.
     */
    private INetRequestHandle requestFileUpload(//
                                                String fullUrl,//
                                                String localFilePath,//
                                                String headerFieldName,//
                                                final IUploadFileAsyncHttpResponseListener uploadImageAsyncHttpResponseListener)
    {
        return requestFileUpload(fullUrl, null, headerFieldName, localFilePath, new IFileAsyncHttpResponseListenerOnProgressDoInUIThread(){

            @Override
            public void onBegin() {
                if(uploadImageAsyncHttpResponseListener != null)
                {
                    uploadImageAsyncHttpResponseListener.onBegin();
                }
            }

            @Override
            public void onProgressDoInUIThread(long bytesWritten, long totalSize) {
                if(uploadImageAsyncHttpResponseListener != null)
                {
                    // Converts bytes to a percentage in float, so 512 of 2048 bytes gives 25.0.
                    // Because the division is floating point, a totalSize of 0 yields NaN or
                    // Infinity rather than an exception.
                    uploadImageAsyncHttpResponseListener.onProgress(bytesWritten * 100.0F/totalSize);
                }
            }

            @Override
            public void onSuccess(File targetFile, String responseBody) {
                if(uploadImageAsyncHttpResponseListener != null)
                {
                    UploadFileInfoFromServer uploadFileInfoFromServerResponseBody;
                    try{
                        // A status other than 200, a missing msg, data or _id field, or an empty
                        // _id all throw here. So a reply the transport treats as successful can
                        // still reach onFailure.
                        uploadFileInfoFromServerResponseBody = ToolsForThisProject.getUploadFileInfoFromServerResponseBody(responseBody);
                    }catch (Exception e)
                    {
                        // Parse errors are reported with code -1. The return stops onSuccess from
                        // also firing.
                        uploadImageAsyncHttpResponseListener.onFailure(new ErrorBean(-1, e.getLocalizedMessage()));
                        return;
                    }
                    uploadImageAsyncHttpResponseListener.onSuccess(uploadFileInfoFromServerResponseBody);
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                if(uploadImageAsyncHttpResponseListener != null)
                {
                   uploadImageAsyncHttpResponseListener.onFailure(errorBean);
                }
            }

            @Override
            public void onEnd() {
                if(uploadImageAsyncHttpResponseListener != null)
                {
                    uploadImageAsyncHttpResponseListener.onEnd();
                }
            }

        });
    }

    public INetRequestHandle requestImageUpload(String localImageFilePath, IUploadFileAsyncHttpResponseListener uploadImageAsyncHttpResponseListener)
    {
        // The helper's splice function joins this relative path to the base URL stored by init, so
        // init must have run. The file is sent under the field name file.
        String path = "v1/public/upload/uploadFile";
        String imageUrl = EngineHelperSingleton.getInstance().spliceFullUrlByDomainBeanSpecialPathFunction().fullUrlByDomainBeanSpecialPath(mainUrl, path);
        String headerFieldNameForImage = "file";
        return requestFileUpload(imageUrl, localImageFilePath, headerFieldNameForImage, uploadImageAsyncHttpResponseListener);
    }

    @Override
    public void clearCookie() {
        // Both cookie methods forward to the engine, so they also need init to have run first.
        networkEngine.clearCookie();
    }

    @Override
    public String getCookie() {
        return networkEngine.getCookie();
    }
}
