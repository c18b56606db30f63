// Stand-in for the com.ss.android.ttve engine's UI helpers: dp to pixels on the context's display.
package com.ss.android.ttve.utils;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    public static float dip2Px(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
