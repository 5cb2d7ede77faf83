/*
 * Mutable holder for the ten values of a bank card binding request. It is filled either through
 * the ten-argument constructor or through the no-argument constructor plus setters. The parser
 * class then rejects the bean if any field is still null or empty, and copies each value into the
 * request map under the field's name.
 */
package com.valvalin.partner.corelib.domainbean_model.BindingBankCard;

public final class BindingBankCardNetRequestBean {

    /**
     * The request key is the string literal "orgnationId" in the parser, so renaming this field or
     * its getter does not change what is sent.
     */
    private String orgnationId;
    private String bankCardNumber;
    private String bkaccKd;
    private String bkaccCrdtp;
    private String bkaccCdtp;
    private String bkaccCdno;
    private String bkaccPhone;
    private String bizSerialNumber;
    private String bkId;
    private String openBkCd;

    /**
     * Leaves every field null, so all ten setters must be called before parsing; otherwise the
     * parser throws on the first field that is still null.
     */
    public BindingBankCardNetRequestBean(){};
    /**
     * Argument order matters because all ten parameters are strings. Swapping two of them, for
     * example bkaccCdtp and bkaccCdno, still compiles but sends each value under the other's key.
     */
    public BindingBankCardNetRequestBean(String orgnationId, String bankCardNumber,
                                         String bkaccKd, String bkaccCrdtp, String bkaccCdtp, String bkaccCdno,
                                         String bkaccPhone, String bizSerialNumber,String bkId, String openBkCd) {
        this.orgnationId = orgnationId;
        this.bankCardNumber = bankCardNumber;
        this.bkaccKd = bkaccKd;
        this.bkaccCrdtp = bkaccCrdtp;
        this.bkaccCdtp = bkaccCdtp;
        this.bkaccCdno = bkaccCdno;
        this.bkaccPhone = bkaccPhone;
        this.bizSerialNumber = bizSerialNumber;
        this.bkId = bkId;
        this.openBkCd = openBkCd;
    }

    public String getOrgnationId() {
        return orgnationId;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBkaccKd() {
        return bkaccKd;
    }

    public String getBkaccCrdtp() {
        return bkaccCrdtp;
    }

    public String getBkaccCdtp() {
        return bkaccCdtp;
    }

    public String getBkaccCdno() {
        return bkaccCdno;
    }

    public String getBkaccPhone() {
        return bkaccPhone;
    }

    public String getBizSerialNumber() {
        return bizSerialNumber;
    }

    public String getBkId() {
        return bkId;
    }

    public String getOpenBkCd() {
        return openBkCd;
    }

    /**
     * Setters do not validate; a null or empty value is caught only when the parser builds the
     * map.
     */
    public void setOrgnationId(String orgnationId) {
        this.orgnationId = orgnationId;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBkaccKd(String bkaccKd) {
        this.bkaccKd = bkaccKd;
    }

    public void setBkaccCrdtp(String bkaccCrdtp) {
        this.bkaccCrdtp = bkaccCrdtp;
    }

    public void setBkaccCdtp(String bkaccCdtp) {
        this.bkaccCdtp = bkaccCdtp;
    }

    public void setBkaccCdno(String bkaccCdno) {
        this.bkaccCdno = bkaccCdno;
    }

    public void setBkaccPhone(String bkaccPhone) {
        this.bkaccPhone = bkaccPhone;
    }

    public void setBizSerialNumber(String bizSerialNumber) {
        this.bizSerialNumber = bizSerialNumber;
    }

    public void setBkId(String bkId) {
        this.bkId = bkId;
    }

    public void setOpenBkCd(String openBkCd) {
        this.openBkCd = openBkCd;
    }

    @Override
    public String toString() {
        // Fields that were never set print as the text null, which makes an incompletely filled
        // bean easy to spot.
        return "BindingBankCardNetRequestBean{" +
                "orgnationId='" + orgnationId + '\'' +
                ", bankCardNumber='" + bankCardNumber + '\'' +
                ", bkaccKd='" + bkaccKd + '\'' +
                ", bkaccCrdtp='" + bkaccCrdtp + '\'' +
                ", bkaccCdtp='" + bkaccCdtp + '\'' +
                ", bkaccCdno='" + bkaccCdno + '\'' +
                ", bkaccPhone='" + bkaccPhone + '\'' +
                ", bizSerialNumber='" + bizSerialNumber + '\'' +
                ", bkId='" + bkId + '\'' +
                ", openBkCd='" + openBkCd + '\'' +
                '}';
    }
}
