/*
 * Pulls the payload out of a parsed server response. The value under "data" is handed on as is,
 * except that a JSON array is replaced by an empty JSONObject. A response that is not a JSONObject
 * throws a SimpleException with Client_NetResponseDataTypeDifferent, and a missing "data" key
 * throws one with Server_LostDataField.
 */
package com.valvalin.partner.corelib.engine_helper.project;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IGetServerResponseDataValidityData;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorCodeEnum;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取一个合法的服务端网络返回数据;
 * 比如服务端返回了一个http代码表示访问错误, 你将使用Json解释之后的对象中的data对象当做合法的数据.
 * 或者服务端返回了一个http代码表示访问正常, 但是返回的Json字符串中的data字段不是用户指定类型.
 * 这些都是你需要使用本类中的方法, 预先做出处理.
 *
 */
public class GetServerResponseDataValidityData implements IGetServerResponseDataValidityData {

	@Override
	public Object serverResponseDataValidityData(Object responseData) throws SimpleException {
		
		if (!(responseData instanceof JSONObject)) {
			
			// 返回数据不是JSONObject类型的error.
			throw new SimpleException(ErrorCodeEnum.Client_NetResponseDataTypeDifferent);
		}
		
		try {
			
			Object _responseData;
			// JSONObject.get throws JSONException when the key is absent, and the catch below
			// turns that into Server_LostDataField.
			Object dataObj = ((JSONObject)responseData).get("data");
			if (dataObj instanceof JSONArray) {
				
				// data字段是数组时, 用一个空的JSONObject代替.
				_responseData = new JSONObject();
			} else {
				
				_responseData = dataObj;
			}
			
			return _responseData;
		} catch (JSONException e) {
			
			// 物理遗失data字段的error.
			throw new SimpleException(ErrorCodeEnum.Server_LostDataField);
		}
	}

}
