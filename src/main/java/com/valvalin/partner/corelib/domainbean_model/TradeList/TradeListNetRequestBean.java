package com.valvalin.partner.corelib.domainbean_model.TradeList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRequestBean;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.TradeList
 * <p>
 * orgId      门店id
 * pageNum    页数
 * pageSize   每页数据量
 * billType   账单类型(订单: dd 退款: tk)
 */

public final class TradeListNetRequestBean extends ListNetRequestBean {

    private final String orgId;       //数据账户id
    private final String billType;      //账单类型(订单: dd 退款: tk)

    /**
     * Only the page number is taken here; pageSize comes from ListNetRequestBean, and the parser
     * rejects an empty value for any of the four.
     */
    public TradeListNetRequestBean(String pageNum, String orgId, String billType) {
        super(pageNum);
        this.orgId = orgId;
        this.billType = billType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getBillType() {
        return billType;
    }


    /**
     * Paging values are not printed.
     */
    @Override public String toString() {
        return "TradeListNetRequestBean{" + "orgId='" + orgId + '\'' + ", billType='" + billType + '\'' + '}';
    }
}
