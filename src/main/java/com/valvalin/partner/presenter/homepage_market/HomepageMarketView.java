/*
 * Market home page view contract, adding nothing beyond preloading, toast and progress-dialog
 * behavior.
 */
package com.valvalin.partner.presenter.homepage_market;

import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXProgressDialog;
import com.valvalin.partner.presenter.XXToastView;

public interface HomepageMarketView extends XXPreLoadingView, XXToastView, XXProgressDialog {
}
