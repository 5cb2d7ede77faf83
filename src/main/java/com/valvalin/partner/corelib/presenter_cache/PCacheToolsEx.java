/*
 * Offset-based counterpart of the page-number cache merge. An offset of 0 clears the cached list,
 * and each response's next offset, total and last-page flag are copied into the cache while its
 * items are appended.
 */
package com.valvalin.partner.corelib.presenter_cache;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRequestBeanEx;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRespondBeanEx;

/**
 * presenter缓存的相关工具类
 */
public final class PCacheToolsEx {

    /**
     * 私有构造器, 无法创建实例
     */
    private PCacheToolsEx() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 更新列表的内存缓存
     *
     * @param request 本次请求
     * @param cache 内存缓存
     * @param respond 本次响应
     */
    public static void updateList(ListNetRequestBeanEx request, ListNetRespondBeanEx cache, ListNetRespondBeanEx respond) {
        if (request.getOffset() == 0) {
            cache.clear();
        }

        // The last-page flag is taken from the response as is, not computed from offset and total.
        boolean isLastPage = respond.isLastPage();

        cache.setNextOffset(respond.getNextOffset());
        cache.setTotal(respond.getTotal());
        cache.setLastPage(isLastPage);
        cache.getList().addAll(respond.getList());
    }



}
