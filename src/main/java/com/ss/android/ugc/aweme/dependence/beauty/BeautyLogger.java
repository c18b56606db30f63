package com.ss.android.ugc.aweme.dependence.beauty;

import android.util.Log;

/**
 * The beauty feature's log (app-services' package, written for the beauty unpacking): a line into
 * the Android log under the tag "Beauty".
 */
public class BeautyLogger {
    public static final BeautyLogger INSTANCE = new BeautyLogger();

    public void log(String message) {
        Log.i("Beauty", message);
    }
}
