/*
 * Groups banks under one title letter; the bank list is created on demand, so the getter never
 * returns null.
 */
package com.valvalin.partner.corelib.domainbean_model.GetBanksList;

import java.util.ArrayList;
import java.util.List;

/**
 * 按字母分组的银行列表.
 */
public class BankWithLetterList {
    private String title = "";
    private List<BankList> bankList;

    public BankWithLetterList() {
    }

    public BankWithLetterList(String title, List<BankList> bankList) {
        this.title = title;
        this.bankList = bankList;
    }

    public String getTitle() {
        return title;
    }

    public List<BankList> getBankList() {
        // The new list is stored, so later calls return the same instance; toString reads the
        // field directly and prints null before the first call.
        if (null == bankList) {
            bankList = new ArrayList<>();
        }
        return bankList;
    }

    @Override
    public String toString() {
        return "BankWithLetterList{" +
                "title='" + title + '\'' +
                ", bankList=" + bankList +
                '}';
    }
}
