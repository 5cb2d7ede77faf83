package com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file;

/**
 * This variant delivers byte-count progress on the background download thread.
 */
public interface IFileAsyncHttpResponseListenerOnProgressDoInBackground
        extends IFileAsyncHttpResponseListener {

    /**
     * 进度回调(程序在后台线程下载文件时) 里面有回调
     *
     * @param bytesWritten 已完成的字节数
     * @param totalSize    总的字节数
     */
    void onProgressDoInBackground(long bytesWritten, long totalSize);
}
