package com.ss.android.ugc.aweme.utils;

import com.google.gson.Gson;

/**
 * Turns an object into its JSON text.
 */
public final class StringUtils2 {
    private static final Gson GSON = new Gson();

    private StringUtils2() {
    }

    public static String stringify(Object value) {
        return GSON.toJson(value);
    }
}
