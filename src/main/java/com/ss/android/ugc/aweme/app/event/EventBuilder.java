package com.ss.android.ugc.aweme.app.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON data that goes with a monitoring log (AnalyticsLogger); unlike
 * {@link EventMapBuilder}, whose string map goes with a user event.
 */
public class EventBuilder {
    private final JSONObject data = new JSONObject();

    public static EventBuilder newBuilder() {
        return new EventBuilder();
    }

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public EventBuilder addValue(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            // Only a null key or a non-finite number fails; that value is left out.
        }
        return this;
    }

    public EventBuilder put(String key, Object value) {
        return addValue(key, value);
    }

    public JSONObject build() {
        return data;
    }
}
