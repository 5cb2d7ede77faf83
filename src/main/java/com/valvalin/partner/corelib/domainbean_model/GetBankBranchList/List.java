/*
 * Single bank branch entry with bank ID, branch code, branch name and city code, each read-only
 * through getters.
 */
package com.valvalin.partner.corelib.domainbean_model.GetBankBranchList;

/**
 * 银行支行.
 */
public class List {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null when no value
     * was set.
     */
    private String bkid = ""; // 银行ID
    private String openbkcd = ""; // 支行行号
    private String openbknm = ""; // 支行行名
    private String citycd = ""; // 支行所属城市代码

    public String getBkid() {
        return bkid;
    }

    public String getOpenbkcd() {
        return openbkcd;
    }

    public String getOpenbknm() {
        return openbknm;
    }

    public String getCitycd() {
        return citycd;
    }

    @Override
    public String toString() {
        return "List{" +
                "bkid='" + bkid + '\'' +
                ", openbkcd='" + openbkcd + '\'' +
                ", openbknm='" + openbknm + '\'' +
                ", citycd='" + citycd + '\'' +
                '}';
    }
}
