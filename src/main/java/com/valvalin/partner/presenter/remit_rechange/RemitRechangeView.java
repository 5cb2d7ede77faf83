/*
 * Declares how the remit recharge presenter hands its loaded response to the screen, besides
 * toasts.
 */
package com.valvalin.partner.presenter.remit_rechange;

import com.valvalin.partner.corelib.domainbean_model.RemitRechange.RemitRechangeNetRespondBean;
import com.valvalin.partner.presenter.XXToastView;

public interface RemitRechangeView extends XXToastView{

    void getRemitRechange(RemitRechangeNetRespondBean respondBean);

}
