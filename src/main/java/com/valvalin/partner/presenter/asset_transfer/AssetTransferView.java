/*
 * Screen contract for the transfer presenter: it reads and rewrites the amount text, toggles the
 * transfer button and opens the result screen.
 */
package com.valvalin.partner.presenter.asset_transfer;

import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface AssetTransferView extends XXToastView, XXProgressDialog {
    void setTransferButtonEnabled(boolean enabled);
    String getAmount();
    void setAmount(String amount);
    void gotoResultActivity(boolean success,String msg);
}
