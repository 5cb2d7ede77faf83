/*
 * Bank list response holding letter-grouped banks and a separate hot bank list.
 */
package com.valvalin.partner.corelib.domainbean_model.GetBanksList;

import java.util.ArrayList;
import java.util.List;

/**
 * APP端获取开户银行列表应答.
 */
public final class GetBanksListNetRespondBean {
    private List<BankWithLetterList> list;             // 按字母分组的银行列表
    private List<HotBankList> hotBankList;             // 热门银行

    /**
     * The lazily created list replaces the null field, so an empty response still gives a usable
     * list; toString shows null until a getter is called.
     */
    public List<BankWithLetterList> getList() {
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;
    }

    public List<HotBankList> getHotBankList() {
        if (null == hotBankList) {
            hotBankList = new ArrayList<>();
        }
        return hotBankList;
    }

    @Override
    public String toString() {
        return "GetBanksListNetRespondBean{" +
                "list=" + list +
                ", hotBankList=" + hotBankList +
                '}';
    }
}
