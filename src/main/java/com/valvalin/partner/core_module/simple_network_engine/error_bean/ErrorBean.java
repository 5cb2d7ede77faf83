/*
 * Immutable pair of code and message handed to the onFailure callbacks of the net-layer listeners;
 * it is Serializable, so it can travel in a Bundle or Intent.
 */
package com.valvalin.partner.core_module.simple_network_engine.error_bean;

import java.io.Serializable;

/**
 * 网络请求失败时, 回调给调用者的错误信息 (错误码 + 错误提示).
 */
public final class ErrorBean implements Serializable {

    private final int code;
    private final String msg;

    public ErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ErrorBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
