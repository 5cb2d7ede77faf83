/*
 * View contract for the asset transfer store list: toast, preloading view and list behaviour
 * combined.
 */
package com.valvalin.partner.presenter.asset_transfer_list;

import com.valvalin.partner.presenter.XXListView;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXToastView;

public interface AssetTransferListView extends XXToastView, XXPreLoadingView, XXListView {


}
