/*
 * Shows short toasts through one shared static Toast, so each call updates and reshows the same
 * instance.
 */
package com.valvalin.partner.bankPicker.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static Toast mToast;

    public static void showToast(Context context, String str) {
        // The first call's context creates the toast. Later calls ignore their context argument
        // and only replace the text.
        if (mToast == null) {
            mToast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(str);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }


    /**
     * Works the same as the string version, but takes a string resource id.
     */
    public static void showToast(Context context, int tipsId) {
        if (mToast == null) {
            mToast = Toast.makeText(context, tipsId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(tipsId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

}
