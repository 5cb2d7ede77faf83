/*
 * Holds the login result: a token, organization details, two counters and a list of stores. It
 * also has slots for account, card-verification and user-center beans, an auto-login flag and a
 * timestamp. The scalar fields from the response have getters only and default to empty strings or
 * zero. The attached beans, store list, flag and timestamp can be replaced through setters. It is
 * Serializable, so it can be written to a stream, and Cloneable, so it can be copied with clone().
 */
package com.valvalin.partner.corelib.domainbean_model.Login;

import com.valvalin.partner.corelib.domainbean_model.AccountInfo.AccountInfoNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;
import com.valvalin.partner.corelib.domainbean_model.UserCenter.UserCenterNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify.TiedCardVerifyNetRespondBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class LoginNetRespondBean implements Serializable, Cloneable
{
    /**
     * A fixed serialVersionUID keeps instances that were already serialized readable after
     * compatible class changes. Changing this value makes those stored instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8276082554036156504L;
    private String token = "";
    private int storeNum;
    private int marketerNum;
    private String orgId = "";
    private String orgName = "";
    private String phone = "";
    private String headUrl = "";
    /**
     * true:自动登录过
     * false:没有自动登录过
     */
    private boolean isAutoLogin = false;

    /**
     * These three beans start null and are filled only through their setters, so their getters
     * return null until then.
     */
    private AccountInfoNetRespondBean accountInfo;
    private TiedCardVerifyNetRespondBean tiedCardVerify;
    private UserCenterNetRespondBean userCenterNetRespondBean;
    private String orgCode = "";
    private String timeStamp = "";
    public String getToken()
    {
        return token;
    }

    public int getStoreNum()
    {
        return storeNum;
    }

    public int getMarketerNum()
    {
        return marketerNum;
    }

    public String getOrgId()
    {
        return orgId;
    }

    public String getOrgName()
    {
        return orgName;
    }

    public String getPhone()
    {
        return phone;
    }

    /**
     * The list object is created once and never replaced. setOrgList copies into it, so a
     * reference obtained earlier from getOrgList still reflects later updates.
     */
    private List<Store> orgList = new ArrayList<>();

    public String getHeadUrl()
    {
        return headUrl;
    }

    public List<Store> getOrgList()
    {
        return orgList;
    }

    public void setOrgList(List<Store> orgList)
    {
        // Clearing and then adding copies the argument's elements instead of keeping the caller's
        // list. If this bean's own list is passed in, clear empties it first and the result is an
        // empty list. A null argument throws NullPointerException at addAll after the list has
        // already been cleared.
        this.orgList.clear();
        this.orgList.addAll(orgList);
    }

    public boolean isAutoLogin()
    {
        return isAutoLogin;
    }

    public void setAutoLogin(boolean autoLogin)
    {
        isAutoLogin = autoLogin;
    }

    public AccountInfoNetRespondBean getAccountInfo()
    {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfoNetRespondBean accountInfo)
    {
        this.accountInfo = accountInfo;
    }

    public TiedCardVerifyNetRespondBean getTiedCardVerify()
    {
        return tiedCardVerify;
    }

    public void setTiedCardVerify(TiedCardVerifyNetRespondBean tiedCardVerify)
    {
        this.tiedCardVerify = tiedCardVerify;
    }

    public void setUserCenterNetRespondBean(UserCenterNetRespondBean userCenterNetRespondBean)
    {
        this.userCenterNetRespondBean = userCenterNetRespondBean;
    }

    public UserCenterNetRespondBean getUserCenterNetRespondBean()
    {
        return userCenterNetRespondBean;
    }

    public String getOrgCode()
    {
        return orgCode;
    }

    public String getTimeStamp()
    {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString()
    {
        return "LoginNetRespondBean{" +
                "token='" + token + '\'' +
                ", storeNum=" + storeNum +
                ", marketerNum=" + marketerNum +
                ", orgId='" + orgId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", phone='" + phone + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", orgList=" + orgList +
                ", isAutoLogin=" + isAutoLogin +
                ", accountInfo=" + accountInfo +
                ", tiedCardVerify=" + tiedCardVerify +
                ", userCenterNetRespondBean=" + userCenterNetRespondBean +
                ", orgCode='" + orgCode + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                '}';
    }

    @Override
    public LoginNetRespondBean clone()
    {
        try
        {
            // super.clone() makes a shallow copy. The copy shares the same orgList object and the
            // same attached beans, so changing the store list through either instance changes
            // both. Strings and primitive fields are copied by value.
            return (LoginNetRespondBean) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // This cannot be reached because the class implements Cloneable. Wrapping the
            // exception keeps clone() free of a checked exception.
            throw new RuntimeException(e);
        }
    }
}
