/*
 * Checks a parsed server response before its data is used. It must be a JSONObject with a "code"
 * field, the code must equal the success code, and a "data" field must be present. Each failure
 * throws a SimpleException, and a code other than success is passed through together with the
 * server's "msg". A token-invalid code also sends a TokenInvalid local broadcast while a user is
 * logged in, before the exception is thrown.
 */
package com.valvalin.partner.corelib.engine_helper.project;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IServerResponseDataValidityTest;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorCodeEnum;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppErrorCodeEnum;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;

import org.json.JSONObject;

/**
 * 重载这个测试方法, 检测服务端返回的网络数据的合法性.
 * 根据服务端返回的错误码检测返回的网络数据.
 */
public final class ServerResponseDataValidityTest implements IServerResponseDataValidityTest {

	private final String TAG = getClass().getSimpleName();

	@Override
	public void serverResponseDataValidityTest(Object netResponseData) throws SimpleException {

		// 只有JSONObject类型的网络数据, 才可以进行网络数据的测试.
		if (!(netResponseData instanceof JSONObject)) {

			// 在不能够获取服务返回数据的情况下, 抛出错误.
			throw new SimpleException(ErrorCodeEnum.Client_NetResponseDataTypeDifferent);
		}
		
		JSONObject jsonObj = (JSONObject)netResponseData;
		
		if (jsonObj.has("code")) {
			
			// optInt gives 0 when code is not numeric, and that 0 is then compared with the
			// success code like any other value.
			int code = jsonObj.optInt("code");
			String msg = jsonObj.optString("msg");
			if (code != AppErrorCodeEnum.Server_Custom_Error_Success.getCode()) {
				
				if (code == AppErrorCodeEnum.Server_Custom_Error_TokenInvalid.getCode()) {
					
					DebugLog.e(TAG, "用户token无效, 请重新登录.");
					// 采用本地广播通知, 用户需要重新登录系统.
					// code 为TokenInvalid的值的时候, 发送此Intent.
					if (LoginManageSingleton.getInstance.isHasLoginUser()) {

						ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.TokenInvalid);
					}
				}
				
				// 服务端返回了错误码, 抛出错误.
				throw new SimpleException(code, msg);
			} else {
			
				// 服务端的返回数据, 必须有data字段, 否则就是数据不合法.
				if (jsonObj.has("data")) {
				
					return;
				} else {
					
					// 物理遗失data字段的error.
					throw new SimpleException(ErrorCodeEnum.Server_LostDataField);
				}
			}
		} else {
			
			// 物理遗失code字段的error.
			throw new SimpleException(ErrorCodeEnum.Server_LostErrorCodeField);
		}
	}
}
