/*
 * Builds the login form map from a LoginNetRequestBean. It first rejects an empty or null user
 * name or password with an Exception. It then puts four entries: the user name, the password
 * converted by SimpleMD5Tools.getMd5, the device id and the IP.
 */
package com.valvalin.partner.corelib.domainbean_model.Login;

import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.valvalin.partner.core_module.utils.SimpleMD5Tools;

import java.util.HashMap;
import java.util.Map;

public final class LoginParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<LoginNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(LoginNetRequestBean netRequestBean) throws Exception
    {
        if (TextUtils.isEmpty(netRequestBean.getUserName()))
        {
            throw new Exception("userName 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestBean.getPassword()))
        {
            throw new Exception("password 不能为空!");
        }

        Map<String, String> dic = new HashMap<>();

        dic.put("userName", netRequestBean.getUserName());
        // The password enters the map only as the value returned by getMd5, never as typed.
        dic.put("password", SimpleMD5Tools.getMd5(netRequestBean.getPassword()));
        // deviceId and ip are not checked, so a null value goes into the map unchanged.
        dic.put("deviceId", netRequestBean.getDeviceId());
        dic.put("ip", netRequestBean.getIp());

        return dic;
    }
}
