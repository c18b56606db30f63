package com.ss.android.ugc.aweme.keva;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's named key-value stores, kept as the application's shared preferences of that name
 * and mode.
 */
public final class KevaRepo {
    private KevaRepo() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getRepo(Context context, String name, int mode) {
        return getSharedPreferences(context, name, mode);
    }
}
