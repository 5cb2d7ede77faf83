/*
 * Base for presenters that hold a Context and a view of generic type View. Subclasses must supply
 * init, network cancellation and the preloading refresh handler. Refresh, result, permission and
 * lifecycle hooks default to empty bodies.
 */
package com.valvalin.partner.presenter;

import android.content.Context;
import android.content.Intent;

public abstract class XXBasePresenter<View> {

    protected final Context context;
    /**
     * Not final, so setView can replace it, possibly with null; list presenters guard each call
     * for that reason.
     */
    protected View view;

    /**
     * Nothing here assigns it, so it stays false unless a subclass sets it.
     */
    protected boolean isInitialized;
    public boolean isInitialized(){
        return isInitialized;
    }

    // ------

    public  void setView(View view){
        this.view = view;
    }

    // ------

    public XXBasePresenter(Context context,
                           View view){

        this.context = context;
        this.view = view;
    }


    // ---

    public abstract void onInit();
    public abstract void cancelAllNetRequest();

    // ---

    abstract protected void onPreloadingViewRefreshButtonClick();

    /**
     * Each call returns a new listener that forwards clicks to onPreloadingViewRefreshButtonClick.
     */
    public android.view.View.OnClickListener getPreloadingViewRefreshButtonOnClickListener(){
        return new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onPreloadingViewRefreshButtonClick();
            }
        };
    }

    // ---

    protected void onRefresh(){
    }

    protected void onLoadMore(){
    }

    // ---

    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data){
    }

    protected void onRequestPermissionsResult(int requestCode,
                                                String permissions[],
                                                int[] grantResults){
    }

    // ---

    protected void onPause(){
    }

    protected void onResume(){
    }

    protected void onDestroy(){
    }

}
