/*
 * Supplies the custom HTTP headers for each request, and returns null rather than a map, so no
 * header is added.
 */
package com.valvalin.partner.corelib.engine_helper.project;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.ICustomHttpHeaders;

import java.util.Map;

/**
 * 自定义http的头部, 这里不添加任何头部.
 */
public class CustomHttpHeaders implements ICustomHttpHeaders {

	@Override
	public Map<String, String> customHttpHeaders() {
		
		return null;
	}

}
