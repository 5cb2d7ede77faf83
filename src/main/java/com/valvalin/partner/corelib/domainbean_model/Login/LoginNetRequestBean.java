/*
 * Immutable holder for the four login inputs: user name, password, device id and IP. All four are
 * set once in the constructor and only read back through getters.
 */
package com.valvalin.partner.corelib.domainbean_model.Login;

public final class LoginNetRequestBean
{
    private final String userName;
    private final String password;
    private final String deviceId;
    private final String ip;

    public String getUserName()
    {
        return userName;
    }

    public String getPassword()
    {
        return password;
    }

    public String getDeviceId()
    {
        return deviceId;
    }
    public String getIp()
    {
        return ip;
    }
    /**
     * No argument is checked here. LoginParseNetRequestBeanToDD rejects an empty user name or
     * password later, while deviceId and ip may stay null.
     */
    public LoginNetRequestBean(String userName, String password, String deviceId,String ip)
    {
        this.userName = userName;
        this.password = password;
        this.deviceId = deviceId;
        this.ip=ip;
    }

    @Override
    public String toString()
    {
        return "LoginNetRequestBean{" +
                "userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", ip='" + ip + '\'' +
                '}';
    }
}
