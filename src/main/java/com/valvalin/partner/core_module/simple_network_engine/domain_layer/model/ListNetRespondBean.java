/*
 * Serializable page of list results. It holds the elements, a total count kept as a string, and a
 * last-page flag. If no total was set, getPageTotal falls back to the list size. clear empties the
 * list in place and pins the total to "0".
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_layer.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表 list-rest 接口的 应答(respond) 对象
 *
 * @param <ListElementModel>
 */
public class ListNetRespondBean<ListElementModel> implements Serializable {

    private String pageTotal;
    private boolean isLastPage;
    /**
     * Starts as an empty ArrayList. getPageTotal, isNoData and clear rely on it, so setList or the
     * constructor must not leave it null for getPageTotal and isNoData.
     */
    private List<ListElementModel> list = new ArrayList<>();

    public ListNetRespondBean() {
    }

    public ListNetRespondBean(String pageTotal, List<ListElementModel> list) {
        this.pageTotal = pageTotal;
        this.list = list;
    }


    public String getPageTotal() {
        if (TextUtils.isEmpty(pageTotal)) {
            // The fallback is stored, not just returned: an empty or null total with 3 items
            // becomes "3". Later calls keep returning "3" even if the list grows.
            pageTotal = "" + list.size();
        }
        return pageTotal;
    }

    public void setPageTotal(String pageTotal) {
        this.pageTotal = pageTotal;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public List<ListElementModel> getList() {
        return list;
    }

    public void setList(List<ListElementModel> list) {
        this.list = list;
    }


    /**
     * 无存在数据, 数据为空
     *
     * true(无数据), false(有数据)
     */
    public boolean isNoData() {
        // Only the element count matters here; isLastPage and pageTotal are ignored.
        return list.size() <= 0;
    }


    public void clear() {
        if (list != null) {
            list.clear();
        }
        // Because "0" is non-empty, getPageTotal keeps returning "0" after clear even if elements
        // are added later. isLastPage is left unchanged.
        this.pageTotal = "0";
    }

    @Override
    public String toString() {
        return "ListNetRespondBean{" +
                "pageTotal='" + pageTotal + '\'' +
                ", list=" + list +
                '}';
    }
}
