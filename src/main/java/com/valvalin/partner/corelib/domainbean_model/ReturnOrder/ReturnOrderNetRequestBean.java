/*
 * Immutable refund request holding the order code and four refund amounts as strings; values are
 * fixed by the constructor and read by ReturnOrderParseNetRequestBeanToDD through the getters.
 */
package com.valvalin.partner.corelib.domainbean_model.ReturnOrder;

/**
 * 请求: 申请退单
 */
public final class ReturnOrderNetRequestBean {
	/**
	 * 订单编号
	 */
	private final String purchaseCode;

	/**
	 * 退款总金额
	 */
	private final String refundTotalAmount;

	/**
	 * 退款商品金额
	 */
	private final String refundGoodsAmount;

	/**
	 * 退款运费金额
	 */
	private final String refundFreightAmount;

	/**
	 * 退款税费
	 */
	private final String refundTaxAmount;

	/**
	 * Arguments are stored as given, with no parsing or null checks; amounts stay strings, so
	 * formatting such as decimal places is up to the caller, and empty values are rejected only
	 * when the parameter map is built.
	 */
	public ReturnOrderNetRequestBean(String purchaseCode,
	                                 String refundTotalAmount,
	                                 String refundGoodsAmount,
	                                 String refundFreightAmount,
	                                 String refundTaxAmount) {
		this.purchaseCode = purchaseCode;
		this.refundTotalAmount = refundTotalAmount;
		this.refundGoodsAmount = refundGoodsAmount;
		this.refundFreightAmount = refundFreightAmount;
		this.refundTaxAmount = refundTaxAmount;
	}

	public String getPurchaseCode() {
		return purchaseCode;
	}

	public String getRefundTotalAmount() {
		return refundTotalAmount;
	}

	public String getRefundGoodsAmount() {
		return refundGoodsAmount;
	}

	public String getRefundFreightAmount() {
		return refundFreightAmount;
	}

	public String getRefundTaxAmount() {
		return refundTaxAmount;
	}

	/**
	 * Lists all five fields in constructor order, each value in single quotes, e.g.
	 * purchaseCode='A1', refundTotalAmount='10'.
	 */
	@Override
	public String toString() {
		return "ReturnOrderNetRequestBean{" +
		  "purchaseCode='" + purchaseCode + '\'' +
		  ", refundTotalAmount='" + refundTotalAmount + '\'' +
		  ", refundGoodsAmount='" + refundGoodsAmount + '\'' +
		  ", refundFreightAmount='" + refundFreightAmount + '\'' +
		  ", refundTaxAmount='" + refundTaxAmount + '\'' +
		  '}';
	}
}
