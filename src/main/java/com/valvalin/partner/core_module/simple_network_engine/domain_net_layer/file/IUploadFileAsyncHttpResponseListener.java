/*
 * Callbacks for a file upload: begin and end, success with the server's file id and URL, failure
 * with an ErrorBean, and progress as a float percentage.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file;

import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;

public interface IUploadFileAsyncHttpResponseListener {
    /**
     * 开始
     */
    void onBegin();

    /**
     * 结束
     */
    void onEnd();

    /**
     * 成功
     */
    void onSuccess(UploadFileInfoFromServer uploadFileInfoFromServer);

    /**
     * 失败
     */
    void onFailure(ErrorBean errorBean);

    /**
     * 进度
     */
    void onProgress(float percentage);
}
