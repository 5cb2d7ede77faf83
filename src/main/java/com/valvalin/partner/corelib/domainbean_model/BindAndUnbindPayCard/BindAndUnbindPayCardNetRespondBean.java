/*
 * Holds the fields read back from the bind/unbind pay-card call. No constructor or setter writes
 * them, so each stays an empty string unless something sets the private field directly. For that
 * reason a getter returns "" rather than null for any field left unset.
 */
package com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard;

/**
 * Description : 绑定和解绑快捷支付
 */
public final class BindAndUnbindPayCardNetRespondBean {


    private String qpyState = "";

    public String getQpyState() {
        return qpyState;
    }

    public String getQpyOpion() {
        return qpyOpion;
    }

    public String getBizSerialNumber() {
        return bizSerialNumber;
    }

    public String getSrlPtnsrl() {
        return srlPtnsrl;
    }

    public String getBkaccAccno() {
        return bkaccAccno;
    }

    /**
     * These are declared after the getters, but that does not matter because fields are
     * initialised before any getter can run.
     */
    private String qpyOpion = "";
    private String bizSerialNumber = "";
    private String srlPtnsrl = "";
    private String bkaccAccno = "";

    @Override
    public String toString() {
        return "BindAndUnbindPayCardNetRespondBean{" +
                "qpyState='" + qpyState + '\'' +
                ", qpyOpion='" + qpyOpion + '\'' +
                ", bizSerialNumber='" + bizSerialNumber + '\'' +
                ", srlPtnsrl='" + srlPtnsrl + '\'' +
                ", bkaccAccno='" + bkaccAccno + '\'' +
                '}';
    }

}
