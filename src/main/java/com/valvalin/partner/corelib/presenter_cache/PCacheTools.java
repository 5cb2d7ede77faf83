/*
 * Merges one page of a page-numbered list response into a presenter's in-memory list cache. Page
 * "1" clears the cache first and later pages append to it. The last-page flag comes from page
 * number times page size, compared against the reported total.
 */
package com.valvalin.partner.corelib.presenter_cache;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRequestBean;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBean;

/**
 * presenter缓存的相关工具类
 */
public final class PCacheTools {

    /**
     * 私有构造器, 无法创建实例
     */
    private PCacheTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 更新列表的内存缓存
     *
     * @param request 本次请求
     * @param cache 内存缓存
     * @param respond 本次响应
     */
    public static void updateList(ListNetRequestBean request, ListNetRespondBean cache, ListNetRespondBean respond) {
        if ("1".equals(request.getPageNum())) {
            cache.clear();
        }

        // E.g. page 3 with page size 20 counts 60 items loaded, so a total of 55 marks the cache
        // as the last page and 61 does not.
        int alreadyLoadCount = Integer.parseInt(request.getPageNum()) * Integer.parseInt(request.getPageSize());
        int totalCount = Integer.parseInt(respond.getPageTotal());
        boolean isLastPage = alreadyLoadCount >= totalCount;

        cache.setPageTotal(respond.getPageTotal());
        cache.setLastPage(isLastPage);
        cache.getList().addAll(respond.getList());
    }


}
