/*
 * Declares the one callback the work station presenter uses to hand its approval-list reply to the
 * screen.
 */
package com.valvalin.partner.presenter.work_station;

import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRespondBean;

public interface WorkStationView {

    public void displayMessageNumber(ApproveListNetRespondBean approveListNetRespondBean);
}
