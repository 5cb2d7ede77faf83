/*
 * Gives each engine-side failure a fixed code and a Chinese message; SimpleException takes an
 * entry and copies both. Codes run from -1000 down to -1011 in declaration order, one per entry,
 * so a new entry needs the next unused negative value. The Server_ entries are also raised on the
 * client, when a reply lacks expected parts.
 */
package com.valvalin.partner.core_module.simple_network_engine.error_bean;

/**
 * 网络引擎自身(客户端/传输层)的错误码枚举类.
 * 码值都是负数, 不与服务器的错误码(200, 0, 501, 3000xx...)冲突.
 */
public enum ErrorCodeEnum {

    UNKNOWN(-1000, "未知错误."),
    Client_Error(-1001, "客户端错误."),
    Client_ProgrammingError(-1002, "客户端编程错误."),
    Client_isNoAvailableNetwork(-1003, "网络不可用, 请检查网络设置."),
    Client_TimeOut(-1004, "网络请求超时, 请稍后重试."),
    Client_HttpEngineOnFailure(-1005, "网络请求失败, 请稍后重试."),
    Client_NetResponseDataTypeDifferent(-1006, "服务器返回的数据格式错误."),
    Client_CreateNetRespondBeanFailed(-1007, "解析服务器返回的数据失败."),
    Client_DomainNetLayerHandleHttpRespondDataUnkonwError(-1008, "处理服务器返回的数据时发生未知错误."),
    Server_NoResponseData(-1009, "服务器没有返回数据."),
    Server_LostErrorCodeField(-1010, "服务器返回的数据缺少 code 字段."),
    Server_LostDataField(-1011, "服务器返回的数据缺少 data 字段.");

    private final int code;
    private final String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    ErrorCodeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
