/*
 * Holds the server's reply to recharge-code validation as plain strings read through getters; the
 * class has no setters or constructor arguments, so the fields keep their defaults unless
 * something outside fills them.
 */
package com.valvalin.partner.corelib.domainbean_model.RechargeCodeVertify;

/**
 * 请求: 校验充值码
 */
public final class RechargeCodeVertifyNetRespondBean {
	/**
	 * Every field starts as an empty string, so a getter returns "" rather than null when nothing
	 * assigns it.
	 */
	private String state ="";//扫描是否成功
	private String errNum = "";//错误代码
	private String qpyOpion = "";//当发生错误时  错误描述
	private String srlPtnsrl = "";// 物料信息
	private String bizSerialNumber = "";// 当次请求流水号
	private String smsState = "";// 是否已接收短信

	public String getState() {
		return state;
	}

	public String getErrNum() {
		return errNum;
	}

	public String getQpyOpion() {
		return qpyOpion;
	}

	public String getSrlPtnsrl() {
		return srlPtnsrl;
	}

	public String getBizSerialNumber() {
		return bizSerialNumber;
	}

	public String getSmsState() {
		return smsState;
	}

	@Override
	public String toString() {
		return "RechargeCodeVertifyNetRespondBean{" +
		  "state='" + state + '\'' +
		  ", errNum='" + errNum + '\'' +
		  ", qpyOpion='" + qpyOpion + '\'' +
		  ", srlPtnsrl='" + srlPtnsrl + '\'' +
		  ", bizSerialNumber='" + bizSerialNumber + '\'' +
		  ", smsState='" + smsState + '\'' +
		  '}';
	}
}
