/*
 * A ListView that measures itself tall enough for all its rows, discarding the parent's height
 * constraint.
 */
package com.valvalin.partner.bankPicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class WrapHeightListView extends ListView {
    public WrapHeightListView(Context context) {
        // Unlike the grid variant, each constructor calls its matching super constructor directly.
        super(context);
    }

    public WrapHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Override onMeasure() to programmatically set the height to wrap the content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size Integer.MAX_VALUE >> 2 still fits the 30-bit size field of a MeasureSpec.
        // AT_MOST caps the list there instead of at the parent's height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
