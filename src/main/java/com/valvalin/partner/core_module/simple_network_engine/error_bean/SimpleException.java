/*
 * Checked exception carrying a code and a message. The ErrorCodeEnum constructor copies both from
 * the entry, and msg is also passed to super, so getMessage and getMsg return the same text.
 */
package com.valvalin.partner.core_module.simple_network_engine.error_bean;

/**
 * 携带错误码和错误提示的异常, 引擎把它转成 ErrorBean 回调给调用者.
 */
public class SimpleException extends Exception {

    private final int code;
    private final String msg;

    public SimpleException(ErrorCodeEnum errorCodeEnum) {
        this(errorCodeEnum.getCode(), errorCodeEnum.getMessage());
    }

    public SimpleException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
