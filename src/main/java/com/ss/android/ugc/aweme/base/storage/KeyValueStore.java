package com.ss.android.ugc.aweme.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named key-value store of the app, kept in the application's shared preferences.
 */
public class KeyValueStore {
    protected final SharedPreferences preferences;

    public KeyValueStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
