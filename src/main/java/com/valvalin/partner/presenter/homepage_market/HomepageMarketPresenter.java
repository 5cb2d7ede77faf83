/*
 * Market home page presenter whose init, preloading refresh and cancel hooks are all empty, so it
 * issues no requests and changes no view state.
 */
package com.valvalin.partner.presenter.homepage_market;

import android.content.Context;

import com.valvalin.partner.presenter.XXBasePresenter;

public class HomepageMarketPresenter extends XXBasePresenter<HomepageMarketView> {

    public HomepageMarketPresenter(Context context, HomepageMarketView view) {
        super(context, view);
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }

    @Override
    public void cancelAllNetRequest() {

    }

    @Override
    public void onInit() {

    }
}
