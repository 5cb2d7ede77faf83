/*
 * Lifecycle callback base for a request, typed by its respond bean. Every hook has an empty
 * default, so subclasses override only the events they need. A second onEnd variant also receives
 * the result enum, the respond bean and the error bean.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean;

import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;

public abstract class IRespondBeanAsyncResponseListener<NetRespondBean> {

    /**
     * 开始
     */
    public void onBegin() {
    }

    /**
     * 结束
     */
    public void onEnd() {

    }

    /**
     * 成功
     */
    public void onSuccess(NetRespondBean netRespondBean) {
    }

    /**
     * 成功 (在 Background 里面)
     */
    public void onSuccessInBackground(NetRespondBean netRespondBean) {
    }

    /**
     * 失败
     */
    public void onFailure(ErrorBean errorBean) {
    }

    /**
     * 请求结束
     *
     * @param netRequestResultEnum
     * @param respondBean
     * @param errorBean
     */
    public void onEnd(NetRequestResultEnum netRequestResultEnum, NetRespondBean respondBean, ErrorBean errorBean) {
    }
}
