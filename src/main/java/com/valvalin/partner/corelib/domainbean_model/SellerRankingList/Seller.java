/*
 * One row of the seller lists returned with the sales ranking, used both for per-employee sales
 * and for revenue analysis; all four figures are strings that start empty and are read through
 * getters only.
 */
package com.valvalin.partner.corelib.domainbean_model.SellerRankingList;

/**
 * 请求:获取员工销售榜单  获取营业统计中的营收分析
 */
public class Seller {
	private String employeeName = "";// 员工名称
	private String employeeSalesTotaled = "";// 员工营业
	private String salesAmount = "";// 消耗金额
	private  String yesterdaySalesAmount = "";// 昨日数据

	public String getEmployeeName() {
		return employeeName;
	}

	public String getEmployeeSalesTotaled() {
		return employeeSalesTotaled;
	}

	public String getSalesAmount() {
		return salesAmount;
	}

	public String getYesterdaySalesAmount() {
		return yesterdaySalesAmount;
	}

	@Override
	public String toString() {
		return "Seller{" +
		  "employeeName='" + employeeName + '\'' +
		  ", employeeSalesTotaled='" + employeeSalesTotaled + '\'' +
		  ", salesAmount='" + salesAmount + '\'' +
		  ", yesterdaySalesAmount='" + yesterdaySalesAmount + '\'' +
		  '}';
	}
}
