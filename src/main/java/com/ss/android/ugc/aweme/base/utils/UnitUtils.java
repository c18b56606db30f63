package com.ss.android.ugc.aweme.base.utils;

import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * Unit conversion at the application's screen density.
 */
public final class UnitUtils {
    private UnitUtils() {
    }

    public static int dp2px(double dp) {
        return (int) (dp * AppServices.getApplication().getResources().getDisplayMetrics().density + 0.5);
    }
}
