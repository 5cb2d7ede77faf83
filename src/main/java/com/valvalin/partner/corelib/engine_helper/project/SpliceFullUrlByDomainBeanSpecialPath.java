/*
 * Joins the host and the bean's path with one slash, so "host" and "user/login" give
 * "host/user/login". Neither part is checked or trimmed.
 */
package com.valvalin.partner.corelib.engine_helper.project;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.ISpliceFullUrlByDomainBeanSpecialPath;

/**
 * DomainBean中的特殊路径拼接成一个完整http路径.
 */
public class SpliceFullUrlByDomainBeanSpecialPath implements ISpliceFullUrlByDomainBeanSpecialPath {

	@Override
	public String fullUrlByDomainBeanSpecialPath(String httpHost, String domainBeanSpecialPath) {

		return httpHost + "/" + domainBeanSpecialPath;
	}
}
