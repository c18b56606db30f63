package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * The tools' short tip: an Android toast. A duration of 1 is the long one.
 */
public final class TipToast {
    private TipToast() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getString(resId), duration);
    }

    public static Toast make(Context context, int resId) {
        return makeText(context, context.getString(resId), Toast.LENGTH_SHORT);
    }
}
