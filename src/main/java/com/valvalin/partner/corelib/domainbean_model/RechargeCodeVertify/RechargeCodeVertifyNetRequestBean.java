/*
 * Immutable carrier for the four values the recharge-code validation call needs; the fields are
 * final and set once in the constructor, and RechargeCodeVertifyParseNetRequestBeanToDD reads them
 * through the getters to build the request parameters.
 */
package com.valvalin.partner.corelib.domainbean_model.RechargeCodeVertify;

/**
 * 请求: 校验充值码
 */
public final class RechargeCodeVertifyNetRequestBean {
	/**
	 * 扫描到的二维码
	 */
	private final String validateCode;

	/**
	 * 扫描后返回的流水号
	 */
	private final String bizSerialNumber;

	/**
	 * 商家id
	 */
	private final String orgId;

	/**
	 * 绑定id（用户账号id）
	 */
	private final String bindNo;

	/**
	 * Parameter order is validateCode, orgId, bizSerialNumber, bindNo, which differs from field
	 * order, so callers must pass orgId second; null or empty values are stored here and rejected
	 * only when parameters are built.
	 */
	public RechargeCodeVertifyNetRequestBean(String validateCode,
	                                         String orgId,
	                                         String bizSerialNumber,
	                                         String bindNo) {
		this.validateCode = validateCode;
		this.bizSerialNumber = bizSerialNumber;
		this.orgId = orgId;
		this.bindNo = bindNo;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public String getBizSerialNumber() {
		return bizSerialNumber;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getBindNo() {
		return bindNo;
	}

	@Override
	public String toString() {
		return "RechargeCodeVertifyNetRequestBean{" +
		  "validateCode='" + validateCode + '\'' +
		  ", bizSerialNumber='" + bizSerialNumber + '\'' +
		  ", orgId='" + orgId + '\'' +
		  ", bindNo='" + bindNo + '\'' +
		  '}';
	}
}
