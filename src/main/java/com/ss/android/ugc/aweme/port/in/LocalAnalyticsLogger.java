/*
 * Turns the tools' analytics calls into local records. Event calls flatten their JSON arguments
 * into one string map through toMap and pass it to EventLogger.onEvent, sometimes adding a status
 * or name entry. Warning, info and exception calls write to the Android log under one tag. No
 * state is kept between calls.
 */
package com.ss.android.ugc.aweme.port.in;

import android.util.Log;

import com.ss.android.ugc.aweme.common.EventLogger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's AnalyticsLogger: events go to {@link EventLogger}, warnings and errors to the
 * Android log. Nothing leaves the device.
 */
public class LocalAnalyticsLogger implements AnalyticsLogger {
    private static final String TAG = "AnalyticsLogger";

    /**
     * Merges the objects in argument order and skips null ones. On a repeated key the later object
     * wins, and each value becomes its string form, so a nested object turns into its JSON text.
     */
    static Map<String, String> toMap(JSONObject... objects) {
        Map<String, String> map = new HashMap<>();
        for (JSONObject object : objects) {
            if (object == null) {
                continue;
            }
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, String.valueOf(object.opt(key)));
            }
        }
        return map;
    }

    @Override
    public void logEventWithCodeAndExtra(String eventName, int status, JSONObject info, JSONObject data) {
        Map<String, String> map = toMap(info, data);
        // Put after the merge, so it replaces any "status" key the JSON held: data {"status":"ok"}
        // with status 2 logs "2".
        map.put("status", String.valueOf(status));
        EventLogger.onEvent(eventName, map);
    }

    @Override
    public void logEventException(String tag, Exception value) {
        Log.e(TAG, tag, value);
    }

    @Override
    public void logEventPair(String eventName, JSONObject info, JSONObject data) {
        EventLogger.onEvent(eventName, toMap(info, data));
    }

    @Override
    public void logWarningData(String tag, JSONObject params) {
        Log.w(TAG, tag + " " + params);
    }

    @Override
    public void logEvent(String eventName) {
        // The cast picks the map overload of onEvent, passing no parameters.
        EventLogger.onEvent(eventName, (Map<String, String>) null);
    }

    @Override
    public void logKeyValue(String tag, String name) {
        Log.i(TAG, tag + " " + name);
    }

    @Override
    public void logFloatValue(String tag, String name, float value) {
        Log.i(TAG, tag + " " + name + "=" + value);
    }

    @Override
    public void logEventMap(String tag, Map<String, String> params) {
        EventLogger.onEvent(tag, params);
    }

    @Override
    public void logEventData(String tag, JSONObject data) {
        EventLogger.onEvent(tag, toMap(data));
    }

    @Override
    public void logEventJson(String tag, String name, JSONObject data) {
        Map<String, String> map = toMap(data);
        // Like status above, this overrides any "name" key from data.
        map.put("name", name);
        EventLogger.onEvent(tag, map);
    }

    @Override
    public void logEventWithCode(String eventName, int status, JSONObject params) {
        Map<String, String> map = toMap(params);
        map.put("status", String.valueOf(status));
        EventLogger.onEvent(eventName, map);
    }

    @Override
    public void logException(Exception e) {
        Log.e(TAG, "exception", e);
    }

    @Override
    public void logWarning(String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null to the
        // log.
        Log.w(TAG, String.valueOf(message));
    }

    @Override
    public void logThrowable(Throwable value) {
        Log.e(TAG, "throwable", value);
    }

    @Override
    public void logThrowableWithTag(Throwable throwable, String tag) {
        Log.e(TAG, tag, throwable);
    }

    @Override
    public void logCodeMessage(int code, String message, String module) {
        // The code is used as the log priority, so 6 writes at Log.ERROR level.
        Log.println(code, TAG, message + " " + module);
    }
}
