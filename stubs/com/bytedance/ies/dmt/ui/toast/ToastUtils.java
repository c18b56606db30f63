// Stand-in for the com.bytedance.ies.dmt.ui toasts: makes Android toasts of a text or a string
// resource. c(context, resId, duration) is the resource form under its short name.
package com.bytedance.ies.dmt.ui.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static DmtToast makeText(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeText(Context context, int resId) {
        return makeText(context, context.getString(resId));
    }

    public static DmtToast makeToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static DmtToast makeToast(Context context, int resId) {
        return makeText(context, resId);
    }

    public static DmtToast makeToast(Context context, CharSequence text, int duration) {
        return new DmtToast(context, text, duration);
    }

    public static DmtToast makeTextToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static DmtToast makeResToast(Context context, int resId) {
        return makeText(context, resId);
    }

    public static DmtToast makeSuccessToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static DmtToast makeFailureToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static DmtToast makeWarningToast(Context context, int resId) {
        return makeText(context, resId);
    }

    public static DmtToast createToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static DmtToast c(Context context, int resId, int duration) {
        return new DmtToast(context, context.getString(resId), duration);
    }
}
