/*
 * Serializable paging result that tracks an integer total, a last-page flag, the loaded elements
 * and the offset for the next request. isNoData reports empty only once the last page is reached.
 * isNoLoadFirstPageData covers an empty list that is not yet final. clear resets every field for a
 * fresh load from offset 0.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_layer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * list 结果
 *
 *
 */
public class ListNetRespondBeanEx<ListElementModel> implements Serializable {

    private int total;  //总条数
    private boolean isLastPage;
    private List<ListElementModel> list = new ArrayList<>();

    //下次加载数据时, 使用这个值作为 offset 入参
    private int nextOffset;

    public ListNetRespondBeanEx() {
    }

    /**
     * Stores total as given, without the negative clamp that setTotal applies. nextOffset stays 0.
     */
    public ListNetRespondBeanEx(int total, boolean isLastPage, List<ListElementModel> list) {
        this.total = total;
        this.isLastPage = isLastPage;
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        // Negative totals are clamped, e.g. setTotal(-5) stores 0.
        this.total = total < 0 ? 0 : total;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public List<ListElementModel> getList() {
        return list;
    }

    /**
     *
     * @param nextOffset 下次请求更多数据时, 使用这个值作为 offset 入参
     */
    public void setNextOffset(int nextOffset) {
        this.nextOffset = nextOffset;
    }

    public int getNextOffset() {
        return nextOffset;
    }

    /**
     * 无存在数据, 数据为空
     *
     * @return true(无数据), false(有数据)
     */
    public boolean isNoData() {
        // An empty list alone is not enough: an empty page with isLastPage false returns false,
        // since more data may still follow.
        return isLastPage && (list.size() <= 0);
    }


    /**
     * 无存在自动加载的第一页数据.
     *
     * @return true(无存在自动加载的第一页数据), false(存在自动加载的第一页数据)
     */
    public boolean isNoLoadFirstPageData() {
        // isNoData is true only when the list is empty and this is the last page. So this returns
        // true exactly when the list is empty and isLastPage is false.
        return (!isNoData()) && (getList().size() <= 0);
    }


    /**
     * Empties the existing list in place, so a reference obtained earlier from getList also sees
     * it cleared.
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }
        isLastPage = false;
        total = 0;
        // Resetting nextOffset makes the following request start at offset 0.
        nextOffset = 0;
    }

    @Override
    public String toString() {
        return "ListNetRespondBeanEx{" +
                "total=" + total +
                ", isLastPage=" + isLastPage +
                ", list=" + list +
                ", nextOffset=" + nextOffset +
                '}';
    }
}
