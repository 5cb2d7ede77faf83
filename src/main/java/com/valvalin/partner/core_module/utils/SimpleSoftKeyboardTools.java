/*
 * Hides the soft keyboard for the window that holds a given view, reaching the input method
 * service through the view's context.
 */
package com.valvalin.partner.core_module.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public final class SimpleSoftKeyboardTools {

    private SimpleSoftKeyboardTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 关闭 view 所在窗口的软键盘
     */
    public static void closeSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The view's window token picks the window, and flag 0 puts no condition on how the
            // keyboard was shown.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
