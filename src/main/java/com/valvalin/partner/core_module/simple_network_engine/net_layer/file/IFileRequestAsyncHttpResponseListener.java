package com.valvalin.partner.core_module.simple_network_engine.net_layer.file;

import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestIsCancelled;

/**
 * 网络层 文件上传/下载的监听器, 在主线程回调.
 */
public interface IFileRequestAsyncHttpResponseListener {

    /**
     * 成功
     *
     * @param responseBody 服务器返回的数据, 下载时为 null
     */
    void onSuccess(INetRequestIsCancelled netRequestIsCancelled, byte[] responseBody);

    /**
     * 失败
     */
    void onFailure(INetRequestIsCancelled netRequestIsCancelled, ErrorBean error);

    /**
     * 进度, 上传时 netRequestIsCancelled 为 null
     */
    void onProgress(INetRequestIsCancelled netRequestIsCancelled, long currentBytes, long totalBytes);
}
