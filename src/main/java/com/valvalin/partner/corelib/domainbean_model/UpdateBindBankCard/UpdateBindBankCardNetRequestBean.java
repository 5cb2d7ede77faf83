/*
 * Carries the seven values for replacing a bound bank card. The caller fills it through setters,
 * UpdateBindBankCardParseNetRequestBeanToDD checks every field and copies it into the request map,
 * and toString prints it for logs.
 */
package com.valvalin.partner.corelib.domainbean_model.UpdateBindBankCard;

/**
 * @desc 修改银行卡绑定(替换)
 */

public final class UpdateBindBankCardNetRequestBean {
    /**
     * All seven start as null. Each must be set to a non-empty string before parsing, or parsing
     * throws on the first one missing.
     */
    private String bkId,openBkCd,bkaccAccno,orgId,bkaccPhone,bkaccAcctp,bkaccCrdtp;

    public String getBkId() {
        return bkId;
    }

    public void setBkId(String bkId) {
        this.bkId = bkId;
    }

    public String getOpenBkCd() {
        return openBkCd;
    }

    public void setOpenBkCd(String openBkCd) {
        this.openBkCd = openBkCd;
    }

    public String getBkaccAccno() {
        return bkaccAccno;
    }

    public void setBkaccAccno(String bkaccAccno) {
        this.bkaccAccno = bkaccAccno;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getBkaccPhone() {
        return bkaccPhone;
    }

    public void setBkaccPhone(String bkaccPhone) {
        this.bkaccPhone = bkaccPhone;
    }

    public String getBkaccAcctp() {
        return bkaccAcctp;
    }

    public void setBkaccAcctp(String bkaccAcctp) {
        this.bkaccAcctp = bkaccAcctp;
    }

    public String getBkaccCrdtp() {
        return bkaccCrdtp;
    }

    public void setBkaccCrdtp(String bkaccCrdtp) {
        this.bkaccCrdtp = bkaccCrdtp;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, so an unset bkId shows as
        // bkId='null'.
        return "UpdateBindBankCardNetRequestBean{" +
                "bkId='" + bkId + '\'' +
                ", openBkCd='" + openBkCd + '\'' +
                ", bkaccAccno='" + bkaccAccno + '\'' +
                ", orgId='" + orgId + '\'' +
                ", bkaccPhone='" + bkaccPhone + '\'' +
                ", bkaccAcctp='" + bkaccAcctp + '\'' +
                ", bkaccCrdtp='" + bkaccCrdtp + '\'' +
                '}';
    }
}
