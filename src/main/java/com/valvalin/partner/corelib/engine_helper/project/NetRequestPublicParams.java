/*
 * Builds the parameters that every network request shares: a new map holding only the current
 * login token under "token".
 */
package com.valvalin.partner.corelib.engine_helper.project;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.INetRequestPublicParams;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有的网络请求都会有的公共参数.
 * 为了避免代码中到处添加公共参数, 这里重载publicParams方法,
 * 在一个地方就可以写致所有的网络请求实现.
 */
public class NetRequestPublicParams implements INetRequestPublicParams {
	
	@Override
	public Map<String, String> publicParams() {
		
		Map<String, String> map = new HashMap<>();
		
		// The token is read on each call, so a login or logout takes effect from the next request.
		map.put("token", LoginManageSingleton.getInstance.getToken());
		
		return map;
	}
}
