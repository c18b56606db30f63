/*
 * Reads the context's display metrics to turn dp into pixels and to get the screen width. The
 * three dp methods give the same result.
 */
package com.ss.android.ugc.tools.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Density and screen helpers for the tools' views.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static float dp2px(Context context, float dp) {
        // The result is not rounded: at density 1.5, 7dp gives 10.5 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dip2Px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
