package com.ss.android.ugc.aweme.common;

import android.app.Activity;
import android.provider.Settings;

/**
 * The screen's brightness as a page sees it: its window's own brightness (0 to 255) where the
 * window sets one, else the system's setting (-1 when it cannot be read).
 */
public final class ScreenBrightnessUtils {
    private ScreenBrightnessUtils() {
    }

    public static int getBrightness(Activity activity) {
        float window = activity.getWindow().getAttributes().screenBrightness;
        if (window >= 0f) {
            return Math.round(window * 255);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }
}
