/*
 * Guards Dialog.show and dismiss: each returns early for a null dialog, a finishing or destroyed
 * Activity, or a dialog already in the target state, then swallows any exception from the call
 * itself.
 */
package com.ss.android.ugc.tools.view.d;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public final class DialogUtils {
    /**
     * 安全地调用dialog.show()
     */
    public static void showSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        Context context = dialog.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        
        // Skipping an already showing dialog avoids calling show twice.
        if (dialog.isShowing()) {
            return;
        }
        
        // Catches Throwable, so even errors from show are dropped silently.
        try {
            dialog.show();
        } catch (Throwable e) {
        }
    }


    /**
     * 安全地调用 dialog.dismiss()
     * 检测了上下文是 activity 的情形
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }

        // Dialog.getContext returns a wrapper around the context the dialog was built with, so one
        // ContextWrapper layer is peeled off to reach the Activity.
        Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
        if (context instanceof Activity) {
            // Activity.isDestroyed exists only from API 17; older versions can check only
            // isFinishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    return;
                }
            } else {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }
        }
        dismissQuietly(dialog);
    }


    private static void dismissQuietly(Dialog dialog) {
        // Catches Exception only, unlike showSafely.
        try {
            DialogDismisser.dismiss(dialog);
        } catch (Exception e) {
        }
    }
}
