// Stand-in for the com.ss.android.common analytics log: no analytics server here, so it records
// nothing.
package com.ss.android.common.applog;

import android.content.Context;

import org.json.JSONObject;

public final class AppLog {
    private AppLog() {
    }

    public static void recordMiscLog(Context context, String type, JSONObject log) {
    }
}
