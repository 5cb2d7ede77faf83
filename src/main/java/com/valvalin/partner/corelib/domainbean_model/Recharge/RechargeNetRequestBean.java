/*
 * Immutable set of the four recharge parameters. Every field is final and is set once in the
 * constructor; validation happens later, in RechargeParseNetRequestBeanToDD.
 */
package com.valvalin.partner.corelib.domainbean_model.Recharge;

/**
 * 充值
 *
 * 请求参数：orgId、payAmount、bindNo、payType
 */
public final class RechargeNetRequestBean {

    /**
     * 机构编号
     */
    final private String orgId;

    /**
     * 充值金额
     */
    final private String payAmount;

    /**
     * 绑定的银行卡的ID
     */
    final private String bindNo;

    /**
     * 充值类型
     */
    final private String payType;

    /**
     * Accepts null or empty values without complaint; a bean built with any such argument is
     * rejected only when it is converted to a parameter map.
     */
    public RechargeNetRequestBean(String orgId, String payAmount, String bindNo, String payType) {
        this.orgId = orgId;
        this.payAmount = payAmount;
        this.bindNo = bindNo;
        this.payType = payType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getBindNo() {
        return bindNo;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Prints all four fields.
     */
    @Override
    public String toString() {
        return "RechargeNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", bindNo='" + bindNo + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }
}
