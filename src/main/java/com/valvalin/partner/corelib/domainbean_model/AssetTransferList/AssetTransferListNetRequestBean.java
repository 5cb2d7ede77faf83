/*
 * Request holder for one organisation's capital list, adding an orgId on top of the list-request
 * base class.
 */
package com.valvalin.partner.corelib.domainbean_model.AssetTransferList;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListNetRequestBean;

/**
 * 域模型Net_Request:[有哪些参数传递给服务端]， 即：DomainBean_NetRequestBean
 */
public final class AssetTransferListNetRequestBean extends ListNetRequestBean {
    /**
     * 机构id
     */
    private final String orgId;

    public AssetTransferListNetRequestBean(String orgId) {
        // Every instance passes the fixed string "1" to the ListNetRequestBean constructor, so
        // callers cannot choose another value here.
        super("1");
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    @Override
    public String toString() {
        return "AssetTransferListNetRequestBean{" +
                "orgId='" + orgId + '\'' +
                '}';
    }
}
