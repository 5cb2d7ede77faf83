package com.valvalin.partner.presenter;

/**
 * Lets a presenter show a short text message.
 */
public interface XXToastView {

    void toast(String toastString);

}
