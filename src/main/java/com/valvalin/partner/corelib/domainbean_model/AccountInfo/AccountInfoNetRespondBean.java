/*
 * Response holder for account info: twenty-six String fields, each starting as an empty string,
 * exposed only through getters and echoed by toString. No method here writes a field after
 * initialization, so any value other than "" has to be filled in by code outside this class.
 * Callers can therefore read any getter without a null check as long as nothing outside stores
 * null into a field.
 */
package com.valvalin.partner.corelib.domainbean_model.AccountInfo;

/**
 * 响应媒介 - 账户信息
 */
public final class AccountInfoNetRespondBean {

    /**
     * Kept as String even though the sample beside it is numeric, so callers compare or parse it
     * as text; a missing value reads as "" rather than null.
     */
    private String id = "";       // "id":0,
    private String userNo = "";
    private String cltNo = "";
    private String cltNm = "";
    private String kd = "";       // "kd":"1",
    private String nm = "";
    private String cdTp = "";       // "cdTp":"P0008",
    private String uscId = "";       // "uscId":"",
    private String orgCd = "";
    private String bsLic = "";
    private String swdjh = "";
    private String mobNo = "";
    private String email = "";
    private String addr = "";
    private String accTp = "";       // "accTp":"Accounting",
    private String subNo = "";       // "subNo":"",
    /**
     * Timestamps stay as raw ISO-8601 UTC text in the form shown; nothing here parses them, so
     * sorting or display needs a conversion by the caller.
     */
    private String createTime = "";       // "createTime":"2016-09-19T08:47:21.000Z",
    private String createUserId = "";
    private String bnkEid = "";
    private String openBkCd = "";       // "openBkCd":"COMM",
    private String openBkNm = "";       // "openBkNm":"交通银行",
    private String channelType = "";       // "channelType":"010",
    /**
     * Arrives as a free text code like the one shown; no enum or check in this class limits which
     * values it can hold.
     */
    private String status = "";       // "status":"useable",
    private String cdNo = "";
    private String updateTime = "";       // "updateTime":"2016-10-24T03:16:49.000Z",
    /**
     * Spelled chanelUserId with one n, matching its getter and toString; keep the spelling
     * consistent if anything matches fields by name.
     */
    private String chanelUserId = "";       // "chanelUserId":""

    public String getId() {
        return id;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getCltNo() {
        return cltNo;
    }

    public String getCltNm() {
        return cltNm;
    }

    public String getKd() {
        return kd;
    }

    public String getNm() {
        return nm;
    }

    public String getCdTp() {
        return cdTp;
    }

    public String getUscId() {
        return uscId;
    }

    public String getOrgCd() {
        return orgCd;
    }

    public String getBsLic() {
        return bsLic;
    }

    public String getSwdjh() {
        return swdjh;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getEmail() {
        return email;
    }

    public String getAddr() {
        return addr;
    }

    public String getAccTp() {
        return accTp;
    }

    public String getSubNo() {
        return subNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getBnkEid() {
        return bnkEid;
    }

    public String getOpenBkCd() {
        return openBkCd;
    }

    public String getOpenBkNm() {
        return openBkNm;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getStatus() {
        return status;
    }

    public String getCdNo() {
        return cdNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getChanelUserId() {
        return chanelUserId;
    }

    /**
     * Lists every field in declaration order as name='value'; a field still at its default prints
     * as '' rather than null, which tells an unfilled value apart from a null one.
     */
    @Override
    public String toString() {
        return "AccountInfoNetRespondBean{" +
                "id='" + id + '\'' +
                ", userNo='" + userNo + '\'' +
                ", cltNo='" + cltNo + '\'' +
                ", cltNm='" + cltNm + '\'' +
                ", kd='" + kd + '\'' +
                ", nm='" + nm + '\'' +
                ", cdTp='" + cdTp + '\'' +
                ", uscId='" + uscId + '\'' +
                ", orgCd='" + orgCd + '\'' +
                ", bsLic='" + bsLic + '\'' +
                ", swdjh='" + swdjh + '\'' +
                ", mobNo='" + mobNo + '\'' +
                ", email='" + email + '\'' +
                ", addr='" + addr + '\'' +
                ", accTp='" + accTp + '\'' +
                ", subNo='" + subNo + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", bnkEid='" + bnkEid + '\'' +
                ", openBkCd='" + openBkCd + '\'' +
                ", openBkNm='" + openBkNm + '\'' +
                ", channelType='" + channelType + '\'' +
                ", status='" + status + '\'' +
                ", cdNo='" + cdNo + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", chanelUserId='" + chanelUserId + '\'' +
                '}';
    }
}
