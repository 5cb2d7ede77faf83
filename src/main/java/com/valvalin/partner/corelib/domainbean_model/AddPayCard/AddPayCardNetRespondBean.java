/*
 * Response holder for adding a pay card: three String fields starting empty, read only through
 * getters and echoed by toString; nothing in this class assigns them afterwards.
 */
package com.valvalin.partner.corelib.domainbean_model.AddPayCard;

/**
 * 响应媒介 -  添加支付账户铭细
 */
public final class AddPayCardNetRespondBean {

    private String bknm = "";
    private String status = "";
    private String number = "";

    public String getBknm() {
        return bknm;
    }

    public String getStatus() {
        return status;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return "AddPayCardNetRespondBean{" +
                "bknm='" + bknm + '\'' +
                ", status='" + status + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
