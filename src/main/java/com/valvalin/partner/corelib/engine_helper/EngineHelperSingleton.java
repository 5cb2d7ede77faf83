/*
 * Hands the network engine this project's strategy object for each request and response stage,
 * from packing post data and adding headers through unpacking, validity checks and parsing into
 * beans, to URL building and caching. Every strategy except the cache handler is created once as a
 * final field, and its getter always returns that same object, so all requests share it. The cache
 * handler is supplied by init, which has to run before the engine first asks for it.
 */
package com.valvalin.partner.corelib.engine_helper;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.IEngineHelper;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.ICacheNetRespondBean;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.ICustomHttpHeaders;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IGetServerResponseDataValidityData;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.INetRequestPublicParams;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.INetResponseRawEntityDataUnpack;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IParseNetResponseDataToNetRespondBean;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IPostDataPackage;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IServerResponseDataValidityTest;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.ISpliceFullUrlByDomainBeanSpecialPath;
import com.valvalin.partner.corelib.engine_helper.project.CustomHttpHeaders;
import com.valvalin.partner.corelib.engine_helper.project.GetServerResponseDataValidityData;
import com.valvalin.partner.corelib.engine_helper.project.NetRequestPublicParams;
import com.valvalin.partner.corelib.engine_helper.project.NetResponseRawEntityDataUnpack;
import com.valvalin.partner.corelib.engine_helper.project.ParseNetResponseDataToNetRespondBean;
import com.valvalin.partner.corelib.engine_helper.project.PostDataPackage;
import com.valvalin.partner.corelib.engine_helper.project.ServerResponseDataValidityTest;
import com.valvalin.partner.corelib.engine_helper.project.SpliceFullUrlByDomainBeanSpecialPath;

/**
 * 本项目的网络引擎配置: 把 project 包中的各项策略交给 SimpleNetworkEngine.
 * IEngineHelper 是抽象类, 所以这里用静态的 getInstance() 实现单例.
 */
public final class EngineHelperSingleton extends IEngineHelper {

	/**
	 * Eager static creation makes the single instance ready at class load with no locking.
	 */
	private static final EngineHelperSingleton instance = new EngineHelperSingleton();

	public static EngineHelperSingleton getInstance() {
		return instance;
	}

	/**
	 * Each strategy is created once here and never replaced, and its matching getter returns this
	 * exact object rather than a new one.
	 */
	private final IPostDataPackage postDataPackage = new PostDataPackage();
	private final INetRequestPublicParams netRequestPublicParams = new NetRequestPublicParams();
	private final ICustomHttpHeaders customHttpHeaders = new CustomHttpHeaders();
	private final IGetServerResponseDataValidityData getServerResponseDataValidityData = new GetServerResponseDataValidityData();
	private final IServerResponseDataValidityTest serverResponseDataValidityTest = new ServerResponseDataValidityTest();
	private final INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpack = new NetResponseRawEntityDataUnpack();
	private final IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBean = new ParseNetResponseDataToNetRespondBean();
	private final ISpliceFullUrlByDomainBeanSpecialPath spliceFullUrlByDomainBeanSpecialPath = new SpliceFullUrlByDomainBeanSpecialPath();
	/**
	 * Not final, and null until init runs. Its getter returns whatever handler is stored at the
	 * moment of the call.
	 */
	private ICacheNetRespondBean cacheNetRespondBean;

	/**
	 * Private, so getInstance is the only way to reach an instance.
	 */
	private EngineHelperSingleton() {
	}

	/**
	 * 网络引擎创建之前调用, 设置缓存管理者.
	 */
	public void init(ICacheNetRespondBean cacheNetRespondBean) {
		// A second init call replaces the handler, and later getter calls return the new one.
		this.cacheNetRespondBean = cacheNetRespondBean;
	}

	@Override
	public IPostDataPackage postDataPackageFunction() {
		return postDataPackage;
	}

	@Override
	public INetRequestPublicParams netRequestPublicParamsFunction() {
		return netRequestPublicParams;
	}

	@Override
	public ICustomHttpHeaders customHttpHeadersFunction() {
		return customHttpHeaders;
	}

	@Override
	public IGetServerResponseDataValidityData getServerResponseDataValidityDataFunction() {
		return getServerResponseDataValidityData;
	}

	@Override
	public IServerResponseDataValidityTest serverResponseDataValidityTestFunction() {
		return serverResponseDataValidityTest;
	}

	@Override
	public INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpackFunction() {
		return netResponseRawEntityDataUnpack;
	}

	@Override
	public IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBeanFunction() {
		return parseNetResponseDataToNetRespondBean;
	}

	@Override
	public ICacheNetRespondBean getCacheNetRespondBeanModelFunction() {
		// Returns null if init has not been called yet.
		return cacheNetRespondBean;
	}

	@Override
	public ISpliceFullUrlByDomainBeanSpecialPath spliceFullUrlByDomainBeanSpecialPathFunction() {
		return spliceFullUrlByDomainBeanSpecialPath;
	}
}
