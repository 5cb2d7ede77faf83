/*
 * Converts sp to whole pixels from the system-wide display metrics, so no Context is needed.
 */
package com.valvalin.partner.core_module.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 屏幕密度换算工具
 */
public final class SimpleDensityTools {

    private SimpleDensityTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * sp 转 px (用系统的 DisplayMetrics, 不需要 Context)
     */
    public static int spToPx(float sp) {
        // Adding 0.5 before the int cast rounds to nearest, e.g. 10.4 gives 10 and 10.6 gives 11.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }
}
