/*
 * Store ranking response holding a total income string and the ranked store list.
 */
package com.valvalin.partner.corelib.domainbean_model.StoreRankingList;

import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店排行
 * 本对象也会用 Gson 转成 JSON 交给网页图表 (getSalesRatio).
 */
public final class StoreRankingListNetRespondBean {
	/**
	 * Defaults to "", so the getter returns a string rather than null while the field stays unset.
	 */
	private String allOrgIncome = "";// 全部门店营收
	private List<Store> list;// 门店排行

	public String getAllOrgIncome() {
		return allOrgIncome;
	}

	public List<Store> getList() {
		// Creates an empty list on first access, so callers can iterate without a null check.
		if (list == null) {
			list = new ArrayList<>();
		}
		return list;
	}

	@Override
	public String toString() {
		return "StoreRankingListNetRespondBean{" +
		  "allOrgIncome='" + allOrgIncome + '\'' +
		  ", list=" + list +
		  '}';
	}
}
