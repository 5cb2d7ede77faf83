/*
 * A checked exception that carries only a detail message about an illegal argument.
 */
package com.valvalin.partner.core_module.simple_network_engine.error_bean;

/**
 * 简单非法传值异常
 */
public class SimpleIllegalArgumentException extends Exception {

    public SimpleIllegalArgumentException(String detailMessage) {
        super(detailMessage);
    }

}
