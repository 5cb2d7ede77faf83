/*
 * Read-only result of the user center call, with avatar URL, phone, asset amounts and pay state
 * exposed through getters. It is Serializable, so it can be passed along as a whole.
 */
package com.valvalin.partner.corelib.domainbean_model.UserCenter;

import java.io.Serializable;

/**
 * @desc 用户中心
 */

public final class UserCenterNetRespondBean implements Serializable {
    /**
     * Unlike the other respond beans, these have no defaults and stay null until filled. Amounts
     * are kept as strings, so callers must parse them before doing arithmetic. FreezeAmount keeps
     * its capitalised name in both the getter and toString.
     */
    private String headUrl,phone,totalAssets,availableAmount,FreezeAmount,payState;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getFreezeAmount() {
        return FreezeAmount;
    }

    public String getPayState() {
        return payState;
    }

    @Override
    public String toString() {
        return "UserCenterNetRespondBean{" +
                "headUrl='" + headUrl + '\'' +
                ", phone='" + phone + '\'' +
                ", totalAssets='" + totalAssets + '\'' +
                ", availableAmount='" + availableAmount + '\'' +
                ", FreezeAmount='" + FreezeAmount + '\'' +
                ", payState='" + payState + '\'' +
                '}';
    }
}
