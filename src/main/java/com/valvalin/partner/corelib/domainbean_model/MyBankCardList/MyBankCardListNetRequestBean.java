/*
 * Request bean for the bank-card list. It carries one organization id and always passes the string
 * "1" to the ListNetRequestBean constructor, whatever orgId is.
 */
package com.valvalin.partner.corelib.domainbean_model.MyBankCardList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRequestBean;

public final class MyBankCardListNetRequestBean extends ListNetRequestBean
{
    private final String orgId;

    public MyBankCardListNetRequestBean(String orgId)
    {
        super("1");
        this.orgId = orgId;
    }


    public String getOrgId()
    {
        return orgId;
    }

    @Override
    public String toString()
    {
        return "MyBankCardListNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                '}';
    }
}
