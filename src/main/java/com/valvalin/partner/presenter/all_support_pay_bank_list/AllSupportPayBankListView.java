/*
 * Combines the preloading and list view contracts into one view type and adds no methods of its
 * own.
 */
package com.valvalin.partner.presenter.all_support_pay_bank_list;

import com.valvalin.partner.presenter.XXListView;
import com.valvalin.partner.presenter.XXPreLoadingView;

public interface AllSupportPayBankListView extends XXPreLoadingView, XXListView {

}
