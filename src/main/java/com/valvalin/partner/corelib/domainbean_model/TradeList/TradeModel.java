/*
 * Groups trade entries under one date label. getBillInfo creates the list on its first call and
 * returns that same list afterwards, so it never returns null.
 */
package com.valvalin.partner.corelib.domainbean_model.TradeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Package：com.valvalin.partner.corelib.domainbean_model.TradeList
 */

public class TradeModel {

    private String billDate = "";    //时间分组
    private List<TradeInfo> billInfo ;       //交易条目列表

    public String getBillDate() {
        return billDate;
    }

    public List<TradeInfo> getBillInfo() {
        if (billInfo == null){
            billInfo =  new ArrayList<>();
        }
        return billInfo;
    }
}
