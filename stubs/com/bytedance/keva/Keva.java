// Stand-in for the com.bytedance.keva key-value store: each repo is handed on to Android's
// SharedPreferences of the same name.
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.util.HashMap;
import java.util.Map;

public final class Keva {
    private static final Map<String, Keva> REPOS = new HashMap<>();
    private final SharedPreferences prefs;

    private Keva(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Keva getRepo(String name) {
        return getRepoFromSp(AppContextManager.getApplicationContext(), name, Context.MODE_PRIVATE);
    }

    public static synchronized Keva getRepoFromSp(Context context, String name, int mode) {
        Keva repo = REPOS.get(name);
        if (repo == null) {
            repo = new Keva(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
            REPOS.put(name, repo);
        }
        return repo;
    }

    public void storeBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void storeInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void storeString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

}
