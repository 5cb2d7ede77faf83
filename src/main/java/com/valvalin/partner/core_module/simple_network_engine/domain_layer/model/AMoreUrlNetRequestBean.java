/*
 * Abstract request base that gives subclasses one mutable string field, moreUrlString, with a
 * plain getter and setter.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_layer.model;

public abstract class AMoreUrlNetRequestBean {

    private String moreUrlString;

    public String getMoreUrlString() {
        return moreUrlString;
    }

    public void setMoreUrlString(String moreUrlString) {
        this.moreUrlString = moreUrlString;
    }
}
