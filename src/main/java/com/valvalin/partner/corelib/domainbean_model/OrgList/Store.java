/*
 * Serializable store record. The constructor sets the id, name and code; the income and amount
 * figures start as empty strings and have only getters; one mutable flag, isRequestBindTradeCard,
 * completes the record.
 */
package com.valvalin.partner.corelib.domainbean_model.OrgList;

import java.io.Serializable;

/**
 * 门店
 */
public class Store implements Serializable {


    /**
     * Each string field defaults to an empty string rather than null, but the constructor
     * overwrites orgId, orgName and orgCode with whatever it receives, null included.
     */
    private String orgId = "";
    private String orgName = "";
    /**
     * Amounts are kept as text, and no getter here parses or formats them.
     */
    private String orgIncome = "";
    private String yesterDayAmount = "";
    private String beforeDayAmount = "";
    private String amtUseamt = "";
    private String amtBalamt = "";
    private String orgCode = "";

    /**
     * This is the only field with a setter, so it is the only state that this class lets change
     * after construction.
     */
    private boolean isRequestBindTradeCard = false;

    public Store(String orgId, String orgName, String orgCode) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.orgCode = orgCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgIncome() {
        return orgIncome;
    }

    public String getYesterDayAmount() {
        return yesterDayAmount;
    }

    public String getBeforeDayAmount() {
        return beforeDayAmount;
    }

    public String getAmtUseamt() {
        return amtUseamt;
    }

    public String getAmtBalamt() {
        return amtBalamt;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public boolean isRequestBindTradeCard() {
        return isRequestBindTradeCard;
    }

    public void setRequestBindTradeCard(boolean isRequestBindTradeCard) {
        this.isRequestBindTradeCard = isRequestBindTradeCard;
    }

    /**
     * Prints every field, including the flag.
     */
    @Override
    public String toString() {
        return "Store{" +
                "orgId='" + orgId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", orgIncome='" + orgIncome + '\'' +
                ", yesterDayAmount='" + yesterDayAmount + '\'' +
                ", beforeDayAmount='" + beforeDayAmount + '\'' +
                ", amtUseamt='" + amtUseamt + '\'' +
                ", amtBalamt='" + amtBalamt + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", isRequestBindTradeCard=" + isRequestBindTradeCard +
                '}';
    }
}
