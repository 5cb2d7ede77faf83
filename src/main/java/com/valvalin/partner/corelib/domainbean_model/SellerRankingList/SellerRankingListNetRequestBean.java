/*
 * Immutable query for the seller ranking, naming the merchant and the time window; its three
 * values are set once by the constructor, stored as given, and checked for presence only when
 * SellerRankingListParseNetRequestBeanToDD builds the parameters.
 */
package com.valvalin.partner.corelib.domainbean_model.SellerRankingList;

/**
 * 请求:获取员工销售榜单  获取营业统计中的营收分析
 */
public final class SellerRankingListNetRequestBean {
	/**
	 * 商家id
	 */
	private final String orgId;

	/**
	 * 开始时间
	 */
	private final String startTime;


	/**
	 * 结束时间
	 */
	private final String endTime;


	public SellerRankingListNetRequestBean(String orgId,
	                                       String startTime,
	                                       String endTime) {
		this.orgId = orgId;
		this.startTime = startTime;
		this.endTime = endTime;
	}


	public String getOrgId() {
		return orgId;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	@Override
	public String toString() {
		return "SellerRankingListNetRequestBean{" +
		  "orgId='" + orgId + '\'' +
		  ", startTime='" + startTime + '\'' +
		  ", endTime='" + endTime + '\'' +
		  '}';
	}
}
