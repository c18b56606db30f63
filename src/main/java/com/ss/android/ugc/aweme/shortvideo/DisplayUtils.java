/*
 * Reads the screen size from the context's display metrics. Reads the status and navigation bar
 * heights from the platform's own dimension resources, which systemDimen looks up by name.
 */
package com.ss.android.ugc.aweme.shortvideo;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen and system bar sizes, in pixels.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    private static int systemDimen(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform defines no dimension by that name, so the bar
        // height comes back as 0 instead of failing.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
