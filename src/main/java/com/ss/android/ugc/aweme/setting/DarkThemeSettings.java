package com.ss.android.ugc.aweme.setting;

import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * Whether the app shows its dark theme: it follows the night mode of the application's
 * configuration.
 */
public final class DarkThemeSettings {
    private DarkThemeSettings() {
    }

    public static boolean isDarkTheme() {
        return AppServices.get().config().isNightMode();
    }
}
