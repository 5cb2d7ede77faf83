/*
 * Holds one goods line inside an OrderInApproveList: name, price, specification, three separate
 * quantities and the line amount. Every value is a string and the class exposes only getters, so
 * any arithmetic on prices or quantities has to parse them first.
 */
package com.valvalin.partner.corelib.domainbean_model.ApproveList;

public class GoodInOder {
    private String goodsName; // 商品名称
    private String goodsPrice;
    private String goodsSpec; // 规格
    /**
     * goodsNum, confirmNum and refundGoodsNum are independent fields; nothing here keeps them
     * consistent with each other or with goodsMoney.
     */
    private String goodsNum; // 退款提交数量
    private String confirmNum; // 客户确认数量
    private String refundGoodsNum; // 零售商审核数量
    private String goodsMoney; // 商品金额

    /**
     * Fields start as empty strings, not null, so getters and toString never see null for
     * untouched values.
     */
    public GoodInOder() {
        this.goodsName = "";
        this.goodsPrice = "";
        this.goodsSpec = "";
        this.goodsNum = "";
        this.confirmNum = "";
        this.refundGoodsNum = "";
        this.goodsMoney = "";
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getConfirmNum() {
        return confirmNum;
    }

    public String getRefundGoodsNum() {
        return refundGoodsNum;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    @Override
    public String toString() {
        return "GoodInOder{" +
                "goodsName='" + goodsName + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsSpec='" + goodsSpec + '\'' +
                ", goodsNum='" + goodsNum + '\'' +
                ", confirmNum='" + confirmNum + '\'' +
                ", refundGoodsNum='" + refundGoodsNum + '\'' +
                ", goodsMoney='" + goodsMoney + '\'' +
                '}';
    }
}
