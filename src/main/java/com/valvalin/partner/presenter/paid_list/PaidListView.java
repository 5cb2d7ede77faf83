/*
 * View contract for the paid list screen: preloading, toast, list and progress-dialog behaviour,
 * plus a list-reload hook.
 */
package com.valvalin.partner.presenter.paid_list;

import com.valvalin.partner.presenter.XXListView;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface PaidListView extends XXPreLoadingView, XXToastView, XXListView, XXProgressDialog{
    /**
     * Called by PaidListPresenter after a return request succeeds.
     */
    void refreshList();
}
