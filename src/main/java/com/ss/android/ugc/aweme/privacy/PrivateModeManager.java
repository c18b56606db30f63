package com.ss.android.ugc.aweme.privacy;

import android.content.Context;

/**
 * Keeps whether the user publishes in private mode: switched on from the publish page.
 */
public final class PrivateModeManager {
    private static final PrivateModeManager INSTANCE = new PrivateModeManager();
    static final String PREFS = "private_mode";
    static final String KEY_ENABLED = "enabled";

    private PrivateModeManager() {
    }

    public static PrivateModeManager getInstance() {
        return INSTANCE;
    }

    public void onPrivateModeEnabled(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, true).apply();
    }
}
