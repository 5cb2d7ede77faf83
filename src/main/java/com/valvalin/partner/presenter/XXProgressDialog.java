package com.valvalin.partner.presenter;

/**
 * Lets a presenter show and dismiss a progress dialog.
 */
public interface XXProgressDialog {

    void showProgressDialog();
    void dismissProgressDialog();

}
