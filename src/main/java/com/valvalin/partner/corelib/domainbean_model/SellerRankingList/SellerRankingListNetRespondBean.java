/*
 * Reply for the seller ranking: three summary strings that start empty plus two lists of Seller
 * rows, one for employee sales and one for revenue analysis.
 */
package com.valvalin.partner.corelib.domainbean_model.SellerRankingList;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求:获取员工销售榜单  获取营业统计中的营收分析
 */
public final class SellerRankingListNetRespondBean {
	private String isSaler = "";// 是否是员工
	private String salesTotaled = "";// 我的消耗营收
	private String salesChampion = "";// 营销冠军名
	private List<Seller> employeeSales;//员工消耗营收
	private List<Seller> dataAnalysis;//营收分析

	public String getIsSaler() {
		return isSaler;
	}

	public String getSalesTotaled() {
		return salesTotaled;
	}

	public String getSalesChampion() {
		return salesChampion;
	}

	/**
	 * Creates and keeps an empty list on first call when none was set, so callers never get null
	 * and can iterate directly; getDataAnalysis does the same, while toString prints the raw
	 * fields, so it shows null until the matching getter has run.
	 */
	public List<Seller> getEmployeeSales() {
		if (employeeSales == null) {
			employeeSales = new ArrayList<>();
		}
		return employeeSales;
	}

	public List<Seller> getDataAnalysis() {
		if (dataAnalysis == null) {
			dataAnalysis = new ArrayList<>();
		}
		return dataAnalysis;
	}

	@Override
	public String toString() {
		return "SellerRankingListNetRespondBean{" +
		  "isSaler='" + isSaler + '\'' +
		  ", salesTotaled='" + salesTotaled + '\'' +
		  ", salesChampion='" + salesChampion + '\'' +
		  ", employeeSales=" + employeeSales +
		  ", dataAnalysis=" + dataAnalysis +
		  '}';
	}
}
