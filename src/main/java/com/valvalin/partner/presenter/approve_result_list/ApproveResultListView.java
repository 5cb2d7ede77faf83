/*
 * Combines the preloading, toast, list and progress-dialog abilities that the approved-order list
 * presenter calls on its screen.
 */
package com.valvalin.partner.presenter.approve_result_list;

import com.valvalin.partner.presenter.XXListView;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface ApproveResultListView extends XXPreLoadingView, XXToastView, XXListView, XXProgressDialog {

}
