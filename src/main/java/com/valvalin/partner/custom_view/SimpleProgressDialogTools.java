/*
 * Keeps one non-cancelable "加载中..." ProgressDialog per Activity in a static map: show creates it
 * lazily and shows it, dismiss hides it, and destroy hides it and drops the map entry. The map
 * holds each Activity as a key until destroy removes it.
 */
package com.valvalin.partner.custom_view;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求时的模态进度框, 每个 Activity 一个; Activity 销毁时须调用 destroy.
 */
public final class SimpleProgressDialogTools {

    private static final Map<Activity, ProgressDialog> dialogs = new HashMap<>();

    private SimpleProgressDialogTools() {
    }

    public static void show(Activity activity) {
        // A null or finishing Activity gets no dialog, since there is no live window to show it
        // on.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = dialogs.get(activity);
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
            dialogs.put(activity, dialog);
        }
        // Repeated show calls are not counted, so a single dismiss hides the dialog after several
        // shows.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Activity activity) {
        ProgressDialog dialog = dialogs.get(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void destroy(Activity activity) {
        dismiss(activity);
        dialogs.remove(activity);
    }
}
