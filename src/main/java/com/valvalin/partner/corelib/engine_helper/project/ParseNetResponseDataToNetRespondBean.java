/*
 * Turns response data into an instance of the requested bean class with Gson, after registering
 * DomainBeanGsonTypeAdapterFactory on the builder. The data is turned into text with toString and
 * parsed again as JSON. Any failure, including a NullPointerException from null data, is logged
 * and rethrown as a SimpleException carrying Client_CreateNetRespondBeanFailed's code and the
 * cause's message.
 */
package com.valvalin.partner.corelib.engine_helper.project;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IParseNetResponseDataToNetRespondBean;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorCodeEnum;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.corelib.domainbean_model.DomainBeanGsonTypeAdapterFactory;

/**
 * 根据服务端返回的网络数据和数据类型, 获取对应类型的NetRespondBean;
 * 需要获取用户自定义的NetRespondBean类型, 所以这里需要用户通过这个方法配置解析网络返回数据.
 *
 */
public class ParseNetResponseDataToNetRespondBean implements IParseNetResponseDataToNetRespondBean {

	private final String TAG = getClass().getSimpleName();

	@Override
	public <NetRespondBean> NetRespondBean parseNetResponseDataToNetRespondBean(Object netResponseData, Class<?> netRespondBeanClass) throws SimpleException {

		/**
		 * 根据Json数据构造NetRespondBean;
		 * 这个地方需要捕获异常并且将异常情况做预先处理.
		 */
		try {

			// A new Gson is built on every call, and nothing is kept between calls.
			GsonBuilder b = new GsonBuilder();
			b.registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory());
			Gson gson = b.create();
			// The cast is unchecked, so a class that differs from the caller's expected type only
			// fails where the caller uses the result.
			NetRespondBean t = (NetRespondBean) gson.fromJson(netResponseData.toString(), netRespondBeanClass);
			return t;
		} catch (Exception e) {

			DebugLog.e(TAG, "警报!警报!警报!       从JSON反射 NetRespondBean 失败, 原因 = " + e.getLocalizedMessage());
			throw new SimpleException(ErrorCodeEnum.Client_CreateNetRespondBeanFailed.getCode(), e.getLocalizedMessage());
		}
	}
}
