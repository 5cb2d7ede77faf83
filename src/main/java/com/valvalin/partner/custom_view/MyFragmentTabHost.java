/*
 * Subclass of the support FragmentTabHost that adds no behaviour: both constructors pass straight
 * to the parent.
 */
package com.valvalin.partner.custom_view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * 主界面的 Fragment TabHost.
 */
public class MyFragmentTabHost extends FragmentTabHost {

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
