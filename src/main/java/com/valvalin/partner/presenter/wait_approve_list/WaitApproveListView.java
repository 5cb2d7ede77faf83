/*
 * Screen contract for the pending-approval list: preloading, toast, progress dialog and list
 * behaviour, plus a callback after an audit, or an audit and payment, completes.
 */
package com.valvalin.partner.presenter.wait_approve_list;

import com.valvalin.partner.presenter.XXListView;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface WaitApproveListView extends XXPreLoadingView, XXToastView, XXProgressDialog, XXListView {

    void onAuditOrderSuccess();

}
