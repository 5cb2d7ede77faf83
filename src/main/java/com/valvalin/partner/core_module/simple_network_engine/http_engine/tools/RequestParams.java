/*
 * Copies the caller's parameters into its own map, treating a null map as empty, and renders them
 * as a URL-encoded query string through OtherTools.
 */
package com.valvalin.partner.core_module.simple_network_engine.http_engine.tools;

import com.valvalin.partner.core_module.utils.OtherTools;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求参数的容器.
 */
public class RequestParams {

    private final Map<String, String> params = new HashMap<>();

    public RequestParams() {
    }

    public RequestParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    /**
     * URL 编码后的参数串, 例如 k1=v1&k2=v2
     */
    public String getParamString() {
        try {
            // HashMap order applies, and URLEncoder turns spaces into '+', so {"a":"1 2"} gives
            // "a=1+2".
            return OtherTools.formatHttpGetParams(params);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 总是可用的
            throw new IllegalStateException(e);
        }
    }
}
