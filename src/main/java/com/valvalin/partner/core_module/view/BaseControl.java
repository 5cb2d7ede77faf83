/*
 * Abstract RelativeLayout that also implements IDataBind, so a custom view can be handed a data
 * item through bind and released through unbind. Its three constructors only forward to
 * RelativeLayout's matching ones.
 */
package com.valvalin.partner.core_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 继承 RelativeLayout 实现了 IDataBind<DataModel> 接口.
 */
public abstract class BaseControl<DataModel>
        extends RelativeLayout
        implements IDataBind<DataModel> {

    public BaseControl(Context context) {
        super(context);
    }

    public BaseControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
