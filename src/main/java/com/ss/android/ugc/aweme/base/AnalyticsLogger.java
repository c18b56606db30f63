package com.ss.android.ugc.aweme.base;

import com.ss.android.ugc.aweme.port.in.AppServices;

import org.json.JSONObject;

/**
 * Static entry for monitoring logs; each call is handed on to the app's
 * {@link com.ss.android.ugc.aweme.port.in.AnalyticsLogger}.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    private static com.ss.android.ugc.aweme.port.in.AnalyticsLogger service() {
        return AppServices.get().getAnalyticsLogger();
    }

    public static void log(String event, JSONObject data) {
        service().logEventData(event, data);
    }

    public static void logEvent(String event, String label, JSONObject data) {
        service().logEventJson(event, label, data);
    }

    public static void logEvent(String event, JSONObject info, JSONObject data) {
        service().logEventPair(event, info, data);
    }

    /** A status of 0 is a success, any other value a failure. */
    public static void logStatus(String event, int status, JSONObject data) {
        service().logEventWithCode(event, status, data);
    }

    public static void monitorStatus(String event, int status, JSONObject data) {
        service().logEventWithCode(event, status, data);
    }

    public static void logRate(String event, int status, JSONObject data) {
        service().logEventWithCode(event, status, data);
    }
}
