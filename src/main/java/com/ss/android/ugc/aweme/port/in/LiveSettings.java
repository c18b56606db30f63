package com.ss.android.ugc.aweme.port.in;

import android.content.Context;

/** The live settings the server gives, kept app-wide in the application's preferences. */
public final class LiveSettings {
    static final String PREFS_NAME = "live_settings";

    /** Stores whether this user may host a live podcast. */
    public void setCanBeLivePodcast(boolean canBeLivePodcast) {
        AppServices.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean("can_be_live_podcast", canBeLivePodcast).apply();
    }
}
