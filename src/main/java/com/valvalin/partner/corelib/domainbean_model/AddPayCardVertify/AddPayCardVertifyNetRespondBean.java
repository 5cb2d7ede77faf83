/*
 * Holds the reply to a pay-card verification call: merchant serial, verification state, business
 * serial, failure text, SMS send state and the card's trailing digits. The class offers getters
 * only, so the constructor's defaults are what a bean reports for any field that is never filled
 * in.
 */
package com.valvalin.partner.corelib.domainbean_model.AddPayCardVertify;

import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;

/**
 * 添加付款银行卡验证的返回的网络DomainBean对象
 */

public final class AddPayCardVertifyNetRespondBean {
    private String srlPtnsrl; // 商家流水号				String
    private GlobalConstant.BindPayCardVertifyTypeEnum qpyState; // 请求状态				String[0-成功,1-绑定超过最大次数,2-失败]
    private String bizSerialNumber; // bizSerialNumber		  String
    private String qpyOpion; // 失败提示信息				String
    private String qpySmsstate; // 短信发送状态，	  String
    private String number; // 右后 4 位银行卡号		  String

    /**
     * Every string starts as an empty value, so getters never hand out null for untouched fields.
     * qpyState starts as Success, so a bean whose state is never filled in reads as a successful
     * verification rather than a failure.
     */
    public AddPayCardVertifyNetRespondBean() {
        this.srlPtnsrl = "";
        this.qpyState = GlobalConstant.BindPayCardVertifyTypeEnum.Success;
        this.bizSerialNumber = "";
        this.qpyOpion = "";
        this.qpySmsstate = "";
        this.number = "";
    }

    public String getSrlPtnsrl() {
        return srlPtnsrl;
    }

    public GlobalConstant.BindPayCardVertifyTypeEnum getQpyState() {
        return qpyState;
    }

    public String getBizSerialNumber() {
        return bizSerialNumber;
    }

    public String getQpyOpion() {
        return qpyOpion;
    }

    public String getQpySmsstate() {
        return qpySmsstate;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return "AddPayCardVertifyNetRespondBean{" +
                "srlPtnsrl='" + srlPtnsrl + '\'' +
                ", qpyState=" + qpyState +
                ", bizSerialNumber='" + bizSerialNumber + '\'' +
                ", qpyOpion='" + qpyOpion + '\'' +
                ", qpySmsstate='" + qpySmsstate + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
