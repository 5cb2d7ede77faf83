/*
 * Holds the homepage-chain response values as strings with getters only. Each field starts as an
 * empty string, so a getter returns an empty value rather than null when the response did not fill
 * that field.
 */
package com.valvalin.partner.corelib.domainbean_model.HomepageChain;

public final class HomepageChainNetRespondBean
{
    private String allOrgIncome = "";
    private String orgRank = "";

    private String goodsSalesStars = "";

    public String getAllOrgIncome()
    {
        return allOrgIncome;
    }

    public String getOrgRank()
    {
        return orgRank;
    }

    public String getGoodsSalesStars()
    {
        return goodsSalesStars;
    }

    @Override
    public String toString()
    {
        return "HomepageChainNetRespondBean{" +
                "allOrgIncome='" + allOrgIncome + '\'' +
                ", orgRank='" + orgRank + '\'' +
                ", goodsSalesStars='" + goodsSalesStars + '\'' +
                '}';
    }
}
