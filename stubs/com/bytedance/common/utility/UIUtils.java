// Stand-in for com.bytedance.common.utility: small view and screen helpers over Android's.
package com.bytedance.common.utility;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public final class UIUtils {
    /** Passed for a margin that is to stay as it is. */
    public static final int LAYOUT_PARAMS_KEEP_OLD = -3;

    private UIUtils() {
    }

    public static float dip2Px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void clearAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    /** Sets the margins of a view; LAYOUT_PARAMS_KEEP_OLD keeps a margin as it is. */
    public static void updateLayoutMargin(View view, int left, int top, int right, int bottom) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.leftMargin = left == LAYOUT_PARAMS_KEEP_OLD ? p.leftMargin : left;
        p.topMargin = top == LAYOUT_PARAMS_KEEP_OLD ? p.topMargin : top;
        p.rightMargin = right == LAYOUT_PARAMS_KEEP_OLD ? p.rightMargin : right;
        p.bottomMargin = bottom == LAYOUT_PARAMS_KEEP_OLD ? p.bottomMargin : bottom;
        view.setLayoutParams(p);
    }
}
