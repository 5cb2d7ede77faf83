package com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file;

import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;

import java.io.File;

/**
 * 下载文件调用方会被接口这里触发回调
 *
 */
public interface IFileAsyncHttpResponseListener {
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
    void onSuccess(File newFile, String absoluteFilePathOfNewFile);

    /**
     * 失败
     */
    void onFailure(ErrorBean ErrorBean);
}
