/*
 * Wraps the POST parameters in a RequestParams and returns it as whatever type T the caller
 * expects.
 */
package com.valvalin.partner.corelib.engine_helper.project;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IPostDataPackage;
import com.valvalin.partner.core_module.simple_network_engine.http_engine.tools.RequestParams;

import java.util.Map;

/**
 * 加入Post请求方式中, 将Map数据封装成RequestParams数据的具体实现.
 */
public class PostDataPackage implements IPostDataPackage {
	
	@Override
	public <T> T packageNetRequestParams(String url, Map<String, String> netRequestParamsMap) {
		
		// A null or empty map gives a RequestParams built with no arguments, and the url is not
		// used.
		if (netRequestParamsMap != null && netRequestParamsMap.size() > 0) {
		
			return (T) new RequestParams(netRequestParamsMap);
		} else {
		
			return (T) new RequestParams();
		}
	}
}
