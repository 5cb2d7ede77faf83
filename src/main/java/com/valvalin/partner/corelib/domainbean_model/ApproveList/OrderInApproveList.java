/*
 * Models one order in the pending-approval list and is the type argument of
 * ApproveListNetRespondBean. Money values are held as strings, the order's goods as a nested list
 * of GoodInOder lines, and payment and return states as GlobalConstant enums. The constructor
 * gives every string an empty value and both states their UnPay and UnReturn defaults, but leaves
 * goodsList null so that getGoodsList creates it on first use. Equality rests on purchaseCode
 * alone, and payStatus is the only field with a setter.
 */
package com.valvalin.partner.corelib.domainbean_model.ApproveList;

import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;

import java.util.ArrayList;
import java.util.List;

public class OrderInApproveList {
    private String purchaseCode; // 采购单编码（明细用）
    private String goodsTotalAmount; // 商品金额forUI
    private String freight; // 运费
    private String taxAmount; // 商品税额
    private List<GoodInOder> goodsList; // 显示商品名称和数量
    private String confirmTaxAmount; // 申请商品税额
    private String confirmFreight; // 申请运费
    private String confirmGoodsTotalAmount; // 申请商品总额forUI
    private GlobalConstant.OrderPaymentStatusEnum payStatus; // 付款状态[0-未付款,1-定金部分付款,2-全部付款]
    private String refundGoodsTotalAmount; // 退货款项（实际）
    private GlobalConstant.OrderReturnStatusEnum refundStatus;  // 退货状态[0-未退货，1-部分退货,2-已全部退货]

    public OrderInApproveList() {
        this.purchaseCode = "";
        this.goodsTotalAmount = "";
        this.freight = "";
        this.taxAmount = "";
        this.confirmTaxAmount = "";
        this.confirmFreight = "";
        this.confirmGoodsTotalAmount = "";
        this.payStatus = GlobalConstant.OrderPaymentStatusEnum.UnPay;
        this.refundGoodsTotalAmount = "";
        this.refundStatus = GlobalConstant.OrderReturnStatusEnum.UnReturn;
    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public String getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public String getFreight() {
        return freight;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public List<GoodInOder> getGoodsList() {
        // Creates and stores an empty ArrayList on the first call, so the result is never null and
        // the same list instance comes back each time. Items a caller adds to it therefore stay
        // with the order.
        if (this.goodsList == null) this.goodsList = new ArrayList<>();
        return goodsList;
    }

    public String getConfirmTaxAmount() {
        return confirmTaxAmount;
    }

    public String getConfirmFreight() {
        return confirmFreight;
    }

    public String getConfirmGoodsTotalAmount() {
        return confirmGoodsTotalAmount;
    }

    public GlobalConstant.OrderPaymentStatusEnum getPayStatus() {
        return payStatus;
    }

    public String getRefundGoodsTotalAmount() {
        return refundGoodsTotalAmount;
    }

    public GlobalConstant.OrderReturnStatusEnum getRefundStatus() {
        return refundStatus;
    }

    /**
     * The one mutator: it lets a caller update the payment state of an order it already holds
     * without rebuilding the object.
     */
    public void setPayStatus(GlobalConstant.OrderPaymentStatusEnum payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Treats two orders as equal when their purchaseCode strings match, ignoring amounts, goods
     * and statuses. The getClass comparison means an instance of a subclass never equals an
     * instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderInApproveList that = (OrderInApproveList) o;

        return purchaseCode.equals(that.purchaseCode);

    }

    /**
     * Combines purchaseCode and goodsTotalAmount as 31*h(purchaseCode)+h(goodsTotalAmount), where
     * a null part counts as 0. For example, with both fields null the result is 31*0+0 = 0.
     */
    @Override
    public int hashCode() {
        int result = purchaseCode != null ? purchaseCode.hashCode() : 0;
        result = 31 * result + (goodsTotalAmount != null ? goodsTotalAmount.hashCode() : 0);
        return result;
    }

    /**
     * Reads goodsList directly rather than through getGoodsList, so it prints null when that
     * getter has never run, and it does not create the list.
     */
    @Override
    public String toString() {
        return "OrderInApproveList{" +
                "purchaseCode='" + purchaseCode + '\'' +
                ", goodsTotalAmount='" + goodsTotalAmount + '\'' +
                ", freight='" + freight + '\'' +
                ", taxAmount='" + taxAmount + '\'' +
                ", goodsList=" + goodsList +
                ", confirmTaxAmount='" + confirmTaxAmount + '\'' +
                ", confirmFreight='" + confirmFreight + '\'' +
                ", confirmGoodsTotalAmount='" + confirmGoodsTotalAmount + '\'' +
                ", payStatus=" + payStatus +
                ", refundGoodsTotalAmount='" + refundGoodsTotalAmount + '\'' +
                ", refundStatus=" + refundStatus +
                '}';
    }
}
