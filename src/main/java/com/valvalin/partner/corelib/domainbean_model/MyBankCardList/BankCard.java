/*
 * Serializable record for one bank card in the card-list response, with string fields that start
 * empty and read-only getters. Equality depends on accNo alone, while hashCode combines accNo with
 * bankName.
 */
package com.valvalin.partner.corelib.domainbean_model.MyBankCardList;

import java.io.Serializable;

public class BankCard implements Serializable
{

    /**
     * Every field defaults to an empty string. The null branches in hashCode therefore matter only
     * if a field is set to null by something other than the methods here.
     */
    private String id = "";
    private String userNo = "";
    private String bkId = "";
    private String accNo = "";
    private String accNm = "";
    private String accTp = "";
    private String crdTp = "";
    private String cdTp = "";
    private String cdNo = "";
    private String phone = "";
    private String openBkCdName = "";
    private String openBkCd = "";
    private String lastPayTime = "";
    private String state = "";
    private String bankName = "";
    private String bankUrl = "";
    private String bankColor = "";

    public String getId()
    {
        return id;
    }

    public String getUserNo()
    {
        return userNo;
    }

    public String getBkId()
    {
        return bkId;
    }

    public String getAccNo()
    {
        return accNo;
    }

    public String getAccNm()
    {
        return accNm;
    }

    public String getAccTp()
    {
        return accTp;
    }

    public String getCrdTp()
    {
        return crdTp;
    }

    public String getCdTp()
    {
        return cdTp;
    }

    public String getCdNo()
    {
        return cdNo;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getOpenBkCdName()
    {
        return openBkCdName;
    }

    public String getOpenBkCd()
    {
        return openBkCd;
    }

    public String getLastPayTime()
    {
        return lastPayTime;
    }

    public String getState()
    {
        return state;
    }

    public String getBankName()
    {
        return bankName;
    }

    public String getBankUrl()
    {
        return bankUrl;
    }

    public String getBankColor()
    {
        return bankColor;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        // Comparing getClass() instead of using instanceof means a subclass instance never equals
        // a plain BankCard. This matters because the class is not final.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        BankCard bankCard = (BankCard) o;

        // Only accNo decides equality. Two cards with the same accNo but different ids, names or
        // states count as equal. If this instance's accNo is null, this line throws
        // NullPointerException.
        return accNo.equals(bankCard.accNo);

    }

    @Override
    public int hashCode()
    {
        // Uses the usual base-31 combination, result = 31 * hash(accNo) + hash(bankName), with a
        // null field counting as 0. For example, if both fields are empty strings, the result is
        // 31 * 0 + 0 = 0.
        int result = accNo != null ? accNo.hashCode() : 0;
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "BankCard{" +
                "id='" + id + '\'' +
                ", userNo='" + userNo + '\'' +
                ", bkId='" + bkId + '\'' +
                ", accNo='" + accNo + '\'' +
                ", accNm='" + accNm + '\'' +
                ", accTp='" + accTp + '\'' +
                ", crdTp='" + crdTp + '\'' +
                ", cdTp='" + cdTp + '\'' +
                ", cdNo='" + cdNo + '\'' +
                ", phone='" + phone + '\'' +
                ", openBkCdName='" + openBkCdName + '\'' +
                ", openBkCd='" + openBkCd + '\'' +
                ", lastPayTime='" + lastPayTime + '\'' +
                ", state='" + state + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankUrl='" + bankUrl + '\'' +
                ", bankColor='" + bankColor + '\'' +
                '}';
    }
}
