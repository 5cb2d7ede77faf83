/*
 * Immutable request with a card number and an org ID for the add-pay-card call; neither is checked
 * until conversion to a map.
 */
package com.valvalin.partner.corelib.domainbean_model.AddPayCard;

public final class AddPayCardNetRequestBean {

    private final String bkaccAccno;
    private final String orgId;

  /**
   * 添加支付账户接口
   *
   * @param bkaccAccno 银行卡号
   * @param orgId      唯一标识
   */
    public AddPayCardNetRequestBean(String bkaccAccno, String orgId) {
        // Argument order is card number first, then org ID; both are Strings, so swapping them at
        // a call site compiles silently.
        this.bkaccAccno = bkaccAccno;
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getBkaccAccno() {
        return bkaccAccno;
    }

    @Override
    public String toString() {
        return "AddPayCardNetRequestBean{" +
                "bkaccAccno='" + bkaccAccno + '\'' +
                ", orgId='" + orgId + '\'' +
                '}';
    }
}
