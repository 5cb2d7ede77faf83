package com.valvalin.partner.corelib.engine_helper.project;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.ICacheNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.HomepageChain.HomepageChainNetRespondBean;

/**
 * 缓存管理类, 可以根据不同的网络请求对象缓存不同的返回数据.
 * 这里是一个单例模式.
 */
public enum CacheManageSingletonForPartner implements ICacheNetRespondBean {

	/**
	 * The single enum constant is the instance. The JVM creates it once, and serialization cannot
	 * produce a second copy.
	 */
	getInstance;

	private final String TAG = getClass().getSimpleName();

	/**
	 * 初始缓存的时候, 调用这个方法.
	 */
	public void init() {

	}

	/**
	 * APP关闭的时候, 或者暂时不需要使用缓存数据的时候, 要调用该方法.
	 */
	public void storeAllCacheToDevice() {

	}

	// 缓存标签枚举
	public static enum CacheTagEnum {

		/**
		 * A tag names which cached response a call refers to. cacheNetRespondBean takes it as its
		 * Object cacheTag argument.
		 */
		HomepageChain, HomepageSingle
	}

	// 缓存HomepageChain
	private HomepageChainNetRespondBean homepageChainNetRespondBean;

	/*
         * 参数含义说明:
         * NetRequestBean netRequestBean: 网络请求的DomainBean, 比如LoginNetRequestBean.
         * NetRespondBean netRespondBean: 网络反馈的RespondBean, 比如LoginNetRespondBean.
         * Object cacheTag: 网络请求缓存的标签.
         */
	@Override
	public <NetRequestBean, NetRespondBean> void cacheNetRespondBean(
			NetRequestBean netRequestBean, NetRespondBean netRespondBean,
			Object cacheTag) {

	}
}
