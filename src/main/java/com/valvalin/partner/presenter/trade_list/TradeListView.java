/*
 * View contract for the trade list, combining preloading, toast, list and progress dialog
 * abilities with nothing added.
 */
package com.valvalin.partner.presenter.trade_list;

import com.valvalin.partner.presenter.XXListView;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface TradeListView extends XXPreLoadingView, XXToastView, XXListView, XXProgressDialog {
}
