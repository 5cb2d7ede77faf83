/*
 * Response for the bank-card list. It extends ListNetRespondBean of BankCard and adds one trade
 * card, a pay-card list and several status strings. The status strings default to empty and have
 * getters only.
 */
package com.valvalin.partner.corelib.domainbean_model.MyBankCardList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;

import java.util.ArrayList;
import java.util.List;

public final class MyBankCardListNetRespondBean extends ListNetRespondBean<BankCard>
{
    /**
     * 交易卡[1,支持所有交易]
     */
    private BankCard tradeCard;
    /**
     * 支付卡列表[1,支持部分交易]
     */
    private List<BankCard> payCardList;

    /**
     * true 账户有效
     * false 账户无效
     */
    private String status = "";
    /**
     * null 否则两个状态都有
     * update 账户银行卡需去修改
     * validate 账户银行卡需去认证
     */
    private String updateOrValidate = "";
    /**
     * 如果为null 那么都是有认证卡
     * 否则 有未认证卡
     */
    private String noAuthCard = "";
    /**
     * true 倒计时时间结束
     * false 没结束
     */
    private String timeOut = "";
    /**
     * true 前往修改
     * false 前往认证
     */
    private String isUpdateBankCard = "";

    private String message = "";

    public BankCard getTradeCard()
    {
        // Stays null until setTradeCard is called, so callers must check for null before using it.
        return tradeCard;
    }

    public void setTradeCard(BankCard tradeCard)
    {
        this.tradeCard = tradeCard;
    }

    public List<BankCard> getPayCardList()
    {
        // The list is created on first access, so this getter never returns null and callers can
        // add to the returned list directly. toString reads the field itself, so it shows null
        // until this getter has run once.
        if (payCardList == null)
        {
            payCardList = new ArrayList<>();
        }
        return payCardList;
    }

    public String getStatus()
    {
        return status;
    }

    public String getUpdateOrValidate()
    {
        return updateOrValidate;
    }

    public String getNoAuthCard()
    {
        return noAuthCard;
    }

    public String getTimeOut()
    {
        return timeOut;
    }

    public String getIsUpdateBankCard()
    {
        return isUpdateBankCard;
    }

    public String getMessage()
    {
        return message;
    }

    @Override
    public String toString()
    {
        return "MyBankCardListNetRespondBean{" +
                "tradeCard=" + tradeCard +
                ", payCardList=" + payCardList +
                ", status='" + status + '\'' +
                ", updateOrValidate='" + updateOrValidate + '\'' +
                ", noAuthCard='" + noAuthCard + '\'' +
                ", timeOut='" + timeOut + '\'' +
                ", isUpdateBankCard='" + isUpdateBankCard + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
