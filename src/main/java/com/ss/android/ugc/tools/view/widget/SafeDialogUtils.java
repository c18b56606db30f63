/*
 * Shows dialogs with the same guards as DialogUtils, but dismisses without any state checks,
 * relying only on a catch.
 */
package com.ss.android.ugc.tools.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class SafeDialogUtils {
    /**
     * 安全地调用dialog.show()
     */
    public static void showSafely(final Dialog dialog) {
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

        if (dialog.isShowing()) {
            return;
        }

        try {
            dialog.show();
        } catch (final Throwable e) {
            // Ignored
        }
    }

    /**
     * There is no null or isShowing check. A null dialog throws NullPointerException inside the
     * dismisser, which the Exception catch swallows, so the call does nothing.
     */
    public static void dismissSafely(final Dialog dialog) {
        try {
            SafeDialogDismisser.dismiss(dialog);
        } catch (final Exception e) {
            // Ignored
        }
    }
}
