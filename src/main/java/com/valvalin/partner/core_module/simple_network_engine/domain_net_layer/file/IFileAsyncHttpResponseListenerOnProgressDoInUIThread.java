package com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file;

/**
 * This variant delivers byte-count progress on the UI thread.
 */
public interface IFileAsyncHttpResponseListenerOnProgressDoInUIThread
        extends IFileAsyncHttpResponseListener {

    /**
     * 进度回调(程序在 UI 线程下载文件时) 里面有回调
     *
     * @param bytesWritten 已完成的字节数
     * @param totalSize    总的字节数
     */
    void onProgressDoInUIThread(long bytesWritten, long totalSize);
}
