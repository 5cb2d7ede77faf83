/*
 * Serializable, read-only holder for one bank card record. It has 27 String fields, each starting
 * as "", each with a plain getter, and all printed by toString. Nothing in the class writes to the
 * fields after initialisation, so any value other than "" must be written from outside the class.
 */
package com.valvalin.partner.corelib.domainbean_model.BankCardData;

import java.io.Serializable;

/**
 * 域模型Net_Respond:[有哪些数据返回]， 即：DomainBean_NetRespondBean
 */
public final class BankCardDataNetRespondBean implements Serializable {
    /**
     * Every field defaults to "" rather than null, so a getter on an unfilled field returns an
     * empty string. Unless something outside stores null, callers can test with isEmpty and skip a
     * null check.
     */
    private String id = "";
    private String userNo = "";
    private String bkId = "";
    private String accNo = "";
    private String accNm = "";
    private String accTp = "";
    private String crdTp = "";
    private String cdTp = "";
    private String cdNo = "";
    private String phone = "";
    private String crsMk = "";
    private String openBkCd = "";
    private String openBkCdName = "";
    private String bindNo = "";
    /**
     * status and state are separate fields, and neither is derived from the other.
     */
    private String status = "";
    /**
     * Times are kept as raw strings; no date parsing or format check happens here.
     */
    private String createTime = "";
    private String updateTime = "";
    private String lastPayTime = "";
    private String memo = "";
    private String thirdCode = "";
    private String thirdMessage = "";
    private String thirdNo = "";
    private String createUserId = "";
    private String state = "";
    /**
     * userId, createUserId and userNo are three separate fields, and none is copied into another
     * here.
     */
    private String userId = "";
    private String bizId = "";
    private String bankName = "";

    /**
     * Each getter returns the stored string directly with no formatting or fallback, so a value
     * comes back exactly as it was stored.
     */
    public String getId() {
        return id;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getBkId() {
        return bkId;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getAccNm() {
        return accNm;
    }

    public String getAccTp() {
        return accTp;
    }

    public String getCrdTp() {
        return crdTp;
    }

    public String getCdTp() {
        return cdTp;
    }

    public String getCdNo() {
        return cdNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getCrsMk() {
        return crsMk;
    }

    public String getOpenBkCd() {
        return openBkCd;
    }

    /**
     * openBkCdName and bankName are independent fields, and neither getter falls back to the other
     * when empty.
     */
    public String getOpenBkCdName() {
        return openBkCdName;
    }

    public String getBindNo() {
        return bindNo;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public String getMemo() {
        return memo;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public String getThirdMessage() {
        return thirdMessage;
    }

    public String getThirdNo() {
        return thirdNo;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Lists all 27 fields in declaration order, each value in single quotes, so an empty field
     * shows as ''.
     */
    @Override
    public String toString() {
        return "BankCardDataNetRespondBean{" +
                "id='" + id + '\'' +
                ", userNo='" + userNo + '\'' +
                ", bkId='" + bkId + '\'' +
                ", accNo='" + accNo + '\'' +
                ", accNm='" + accNm + '\'' +
                ", accTp='" + accTp + '\'' +
                ", crdTp='" + crdTp + '\'' +
                ", cdTp='" + cdTp + '\'' +
                ", cdNo='" + cdNo + '\'' +
                ", phone='" + phone + '\'' +
                ", crsMk='" + crsMk + '\'' +
                ", openBkCd='" + openBkCd + '\'' +
                ", openBkCdName='" + openBkCdName + '\'' +
                ", bindNo='" + bindNo + '\'' +
                ", status='" + status + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", lastPayTime='" + lastPayTime + '\'' +
                ", memo='" + memo + '\'' +
                ", thirdCode='" + thirdCode + '\'' +
                ", thirdMessage='" + thirdMessage + '\'' +
                ", thirdNo='" + thirdNo + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", state='" + state + '\'' +
                ", userId='" + userId + '\'' +
                ", bizId='" + bizId + '\'' +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
