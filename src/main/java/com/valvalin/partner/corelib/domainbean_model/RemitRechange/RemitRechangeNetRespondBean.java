/*
 * Reply carrying the remittance account details as two strings, each defaulting to empty so a
 * getter yields "" instead of null when nothing assigns it.
 */
package com.valvalin.partner.corelib.domainbean_model.RemitRechange;

/**
 * 请求: 充值后获取打款账号信息
 */
public final class RemitRechangeNetRespondBean {
	private  String  bankAccount = "";//打款账号
	private  String  bankNo = "";// 打款账号

	public String getBankAccount() {
		return bankAccount;
	}

	public String getBankNo() {
		return bankNo;
	}

	@Override
	public String toString() {
		return "RemitRechangeNetRespondBean{" +
		  "bankAccount='" + bankAccount + '\'' +
		  ", bankNo='" + bankNo + '\'' +
		  '}';
	}
}
