package com.ss.android.ugc.aweme.utils;

import android.text.TextUtils;

/**
 * Checks on the keys the effect platform hands out (a category's or an effect's).
 */
public final class KeyUtils {
    private KeyUtils() {
    }

    /** A key names something only when it is not empty (guess: no key format is read anywhere). */
    public static boolean isValidKey(String key) {
        return !TextUtils.isEmpty(key);
    }
}
