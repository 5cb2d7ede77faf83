/*
 * Holds the detail reply for one bill: its money figures as strings plus the list of goods in it.
 * The amounts default to empty strings and the goods list is created on first read, so the getters
 * return no null unless a field is set to null elsewhere.
 */
package com.valvalin.partner.corelib.domainbean_model.TradeDetail;

import com.valvalin.partner.corelib.domainbean_model.ApproveList.GoodInOder;

import java.util.ArrayList;
import java.util.List;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.TradeDetail
 */

public final class TradeDetailNetRespondBean {

    /**
     * The amounts stay as strings exactly as received; no parsing or sums happen here.
     */
    private String orderAmount = "";      //商品总金额
    private String bargainingAmount = "";      //优惠金额
    private String activityAmount = "";       //活动金额
    private String ticketAmount = "";         //优惠劵金额
    private String mlPrice = "";              //毛利润
    private String integralAmount = "";       //usb抵扣
    private String freight = "";              //运费
    private String taxAmount = "";            //税额
    private List<GoodInOder> goodsData;      //商品清单

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getBargainingAmount() {
        return bargainingAmount;
    }

    public String getActivityAmount() {
        return activityAmount;
    }

    public String getTicketAmount() {
        return ticketAmount;
    }

    public String getMlPrice() {
        return mlPrice;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public String getFreight() {
        return freight;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public List<GoodInOder> getGoodsData() {
        // Creates the list lazily on the first call and keeps it, so later calls return the same
        // instance and any changes a caller makes to it persist.
        if (goodsData == null){
            goodsData = new ArrayList<>();
        }
        return goodsData;
    }

    /**
     * Prints the goodsData field directly, so it shows null when getGoodsData was never called.
     */
    @Override public String toString() {
        return "TradeDetailNetRespondBean{" +
                "orderAmount='" + orderAmount + '\'' +
                ", bargainingAmount='" + bargainingAmount + '\'' +
                ", activityAmount='" + activityAmount + '\'' +
                ", ticketAmount='" + ticketAmount + '\'' +
                ", mlPrice='" + mlPrice + '\'' +
                ", integralAmount='" + integralAmount + '\'' +
                ", freight='" + freight + '\'' +
                ", taxAmount='" + taxAmount + '\'' +
                ", goodsData=" + goodsData +
                '}';
    }
}
