package com.ss.android.ugc.aweme.keva;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.keva.Keva;

/**
 * The app's key-value stores by name: a Keva repo kept in the named SharedPreferences file, or
 * that file itself.
 */
public final class KevaRepo {
    private KevaRepo() {
    }

    public static Keva getRepo(Context context, String name, int mode) {
        return Keva.getRepoFromSp(context, name, mode);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
