package com.valvalin.partner.corelib.domainbean_model.MyBankCardList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;

public final class MyBankCardListDomainBeanHelper extends IDomainBeanHelper<MyBankCardListNetRequestBean, MyBankCardListNetRespondBean>
{
    /**
     * Splits the parsed list. An empty list leaves tradeCard null. Afterwards getList() is empty
     * and the cards are reachable only through tradeCard and payCardList.
     */
    @Override
    public void netRespondBeanComplement(MyBankCardListNetRequestBean netRequestBean, MyBankCardListNetRespondBean netRespondBean)
    {
        // the first card of the list is the trade card, the rest are pay cards
        if (!netRespondBean.getList().isEmpty())
            netRespondBean.setTradeCard(netRespondBean.getList().remove(0));
        netRespondBean.getPayCardList().addAll(netRespondBean.getList());
        netRespondBean.getList().clear();
    }

    @Override
    public String httpMethod(MyBankCardListNetRequestBean netRequestBean)
    {
        return "POST";
    }

    @Override
    public String specialUrlPath(MyBankCardListNetRequestBean netRequestBean)
    {
        return "v2/boss/bankCardList";
    }
}
