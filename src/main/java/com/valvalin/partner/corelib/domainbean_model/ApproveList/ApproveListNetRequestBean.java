/*
 * Carries one page request for the approval list: shop, review-status and payment-status filters,
 * plus the page number handed to ListNetRequestBean. Fields are final and set once.
 * ApproveListParseNetRequestBeanToDD requires shopId and status but not payStatus, so payStatus
 * may be null.
 */
package com.valvalin.partner.corelib.domainbean_model.ApproveList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRequestBean;

/**
 * 待审核列表的分页DomainBean对象
 */

public final class ApproveListNetRequestBean extends ListNetRequestBean {
    private final String shopId; // shopID
    private final String status; // 0未审核1已审核
    private final String payStatus; // 0未支付  1 已支付

    public ApproveListNetRequestBean(String shopId, String status, String payStatus, String pageNum) {
        super(pageNum);
        this.shopId = shopId;
        this.status = status;
        this.payStatus = payStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public String getStatus() {
        return status;
    }

    public String getPayStatus() {
        return payStatus;
    }

    /**
     * Prints only this class's three filters; the page values held by ListNetRequestBean are left
     * out.
     */
    @Override
    public String toString() {
        return "ApproveListNetRequestBean{" +
                "shopId='" + shopId + '\'' +
                ", status='" + status + '\'' +
                ", payStatus='" + payStatus + '\'' +
                '}';
    }
}
