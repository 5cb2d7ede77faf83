/*
 * One entry of a trade list, with its type, amount, ids, description, time and status. It is
 * Serializable, and every field is either a String or an enum.
 */
package com.valvalin.partner.corelib.domainbean_model.TradeList;

import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;

import java.io.Serializable;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.TradeList
 */

public class TradeInfo implements Serializable {

    /**
     * Defaults to TradeTypeEnum.All. The string fields default to "", so a fresh instance has no
     * null fields.
     */
    private GlobalConstant.TradeTypeEnum billType = GlobalConstant.TradeTypeEnum.All;
    private String billAmount = "";      //总金额
    private String billId = "";         //交易记录表id
    private String billTypInfo = "";    //类型描述
    /**
     * billId and billOrderNo match two of the fields that TradeDetailNetRequestBean takes for a
     * detail lookup.
     */
    private String billOrderNo = "";   //交易流水号
    private String billDateDetail = "";   //时间
    private String status = "";   //状态

    public GlobalConstant.TradeTypeEnum getBillType() {
        return billType;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillTypInfo() {
        return billTypInfo;
    }

    public String getBillOrderNo() {
        return billOrderNo;
    }

    public String getBillDateDetail() {
        return billDateDetail;
    }

    public String getStatus() {
        return status;
    }

    @Override public String toString() {
        return "TradeInfo{" +
                "billType=" + billType +
                ", billAmount='" + billAmount + '\'' +
                ", billId='" + billId + '\'' +
                ", billTypInfo='" + billTypInfo + '\'' +
                ", billOrderNo='" + billOrderNo + '\'' +
                ", billDateDetail='" + billDateDetail + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
