/*
 * Declares one sink for analytics and diagnostics: named events with optional status codes and
 * JSON info and data payloads, string maps, float values, warnings, exceptions and throwables,
 * some with a tag. Each implementer decides how the entries are recorded.
 */
package com.ss.android.ugc.aweme.port.in;

import java.util.Map;

import org.json.JSONObject;

public interface AnalyticsLogger {

    /**
     * The status code travels with the event name, and info and data are passed as two separate
     * JSON objects.
     */
    void logEventWithCodeAndExtra(String eventName, int status, JSONObject info, JSONObject data);

    void logEventException(String tag, Exception value);

    void logEventPair(String eventName, JSONObject info, JSONObject data);

    void logWarningData(String tag, JSONObject params);

    void logEvent(String eventName);

    void logKeyValue(String tag, String name);

    void logFloatValue(String tag, String name, float value);

    void logEventMap(String tag, Map<String, String> params);

    void logEventData(String tag, JSONObject data);

    void logEventJson(String tag, String name, JSONObject data);

    void logEventWithCode(String eventName, int status, JSONObject params);

    void logException(Exception e);

    void logWarning(String message);

    void logThrowable(Throwable value);

    void logThrowableWithTag(Throwable throwable, String tag);

    void logCodeMessage(int code, String message, String module);
}
