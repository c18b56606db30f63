/*
 * Every adding method below funnels into appendParam, so each value is stored as a string and each
 * call returns the same builder for chaining.
 */
package com.ss.android.ugc.aweme.app.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the string map of parameters that goes with a logged event.
 */
public class EventMapBuilder {
    /**
     * getMap returns this live map, not a copy, so later appends still show in a map a caller
     * already holds.
     */
    public final Map<String, String> params = new HashMap<>();
    /** The same map, under the name some callers read. */
    public final Map<String, String> paramMap = params;

    public static EventMapBuilder newBuilder() {
        return new EventMapBuilder();
    }

    public static EventMapBuilder create() {
        return new EventMapBuilder();
    }

    public EventMapBuilder appendParam(String key, Object value) {
        // A null value is stored as an empty string and any other through String.valueOf, so 7
        // becomes "7"; a repeated key keeps only its last value.
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public EventMapBuilder appendIntParam(String key, int value) {
        return appendParam(key, value);
    }

    public EventMapBuilder addParam(String key, Object value) {
        return appendParam(key, value);
    }

    public EventMapBuilder append(String key, Object value) {
        return appendParam(key, value);
    }

    public EventMapBuilder put(String key, Object value) {
        return appendParam(key, value);
    }

    public Map<String, String> getMap() {
        return params;
    }
}
