/*
 * Turns the engine's raw response body into a JSONObject. It accepts only a byte array, decodes it
 * as UTF-8 and parses it, and maps every failure to the same client error code.
 */
package com.valvalin.partner.corelib.engine_helper.project;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.INetResponseRawEntityDataUnpack;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorCodeEnum;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * 服务器返回的原始数据 (UTF-8 编码的 JSON 字符串的 byte[]) 解包为 JSONObject.
 */
public class NetResponseRawEntityDataUnpack implements INetResponseRawEntityDataUnpack {

	@Override
	public Object unpackNetResponseRawEntityDataToDataExchangeProtocolObject(Object rawEntityData) throws SimpleException {

		// instanceof is also false for null, so a missing body raises the same type-mismatch
		// error.
		if (!(rawEntityData instanceof byte[])) {

			// 返回数据不是byte[]类型的error.
			throw new SimpleException(ErrorCodeEnum.Client_NetResponseDataTypeDifferent);
		}

		try {

			// A body whose top level is a JSON array or plain text fails here, since JSONObject
			// needs an object at the top level.
			return new JSONObject(new String((byte[]) rawEntityData, "UTF-8"));
		} catch (JSONException | UnsupportedEncodingException e) {

			// 返回数据不是JSONObject的error.
			throw new SimpleException(ErrorCodeEnum.Client_NetResponseDataTypeDifferent);
		}
	}
}
