/*
 * Order return list view, combining preloading, toast and list callbacks and adding none of its
 * own.
 */
package com.valvalin.partner.presenter.order_return_list;

import com.valvalin.partner.presenter.XXListView;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXToastView;

public interface OrderReturnListView extends XXPreLoadingView, XXToastView, XXListView {


}
