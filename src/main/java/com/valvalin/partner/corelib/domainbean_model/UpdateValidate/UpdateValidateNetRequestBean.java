/*
 * Immutable holder for the three validation inputs, set once in the constructor and read through
 * getters. The constructor accepts nulls; emptiness is checked later by
 * UpdateValidateParseNetRequestBeanToDD.
 */
package com.valvalin.partner.corelib.domainbean_model.UpdateValidate;

/**
 * @desc 银行卡绑定(新)
 */

public final class UpdateValidateNetRequestBean {
    private final String actiinfo;
    private final String orgId;
    private final String bizSerialNumber;

    /**
     * No checks here. A bean with an empty actiinfo builds fine and only fails when parsed into
     * the request map.
     */
    public UpdateValidateNetRequestBean(String actiinfo, String orgId, String bizSerialNumber) {
        this.actiinfo = actiinfo;
        this.orgId = orgId;
        this.bizSerialNumber = bizSerialNumber;
    }

    public String getActiinfo() {
        return actiinfo;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getBizSerialNumber() {
        return bizSerialNumber;
    }

    @Override
    public String toString() {
        return "UpdateValidateNetRequestBean{" +
                "actiinfo='" + actiinfo + '\'' +
                ", orgId='" + orgId + '\'' +
                ", bizSerialNumber='" + bizSerialNumber + '\'' +
                '}';
    }
}
