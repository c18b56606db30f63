/*
 * Collects event parameters in a key-to-object map through chainable put methods, then turns them
 * into a JSONObject or a string map for analytics calls. The typed puts, create, fromJson and
 * toJson first consult the patch hook and return its result when it reports handling the call. The
 * generic aliases go straight to appendParam. A later put of the same key replaces the earlier
 * value.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventParamsBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A HashMap keeps no insertion order, so the key order in the resulting JSON is not fixed.
     */
    private HashMap<String, Object> params = new HashMap<>();

    public final EventParamsBuilder putString(String key, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 170394);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        // A null value is stored as given; getParamMap later renders it as an empty string.
        this.params.put(key, value);
        return this;
    }

    public final EventParamsBuilder putInt(String key, Integer value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 170395);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        this.params.put(key, value);
        return this;
    }

    public final EventParamsBuilder putFloat(String key, Float value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 170396);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        this.params.put(key, value);
        return this;
    }

    public final EventParamsBuilder putBoolean(String key, Boolean value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 170399);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        this.params.put(key, value);
        return this;
    }

    public final JSONObject toJson() {
        JSONObject jSONObject;
        // Built under the instance lock. Any exception raised while building the JSONObject from
        // the map gives null instead of propagating, so callers must accept a null result.
        synchronized (this) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 170398);
            if (!proxy.isSupported) {
                try {
                    jSONObject = new JSONObject(this.params);
                } catch (Exception unused) {
                    jSONObject = null;
                }
            } else {
                jSONObject = (JSONObject) proxy.result;
            }
        }
        return jSONObject;
    }

    public static EventParamsBuilder create() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 170393);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        return new EventParamsBuilder();
    }

    public final EventParamsBuilder putLong(String key, Long value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 170401);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        this.params.put(key, value);
        return this;
    }

    public static EventParamsBuilder fromJson(JSONObject jsonObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 170400);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        EventParamsBuilder builder = create();
        // Each value is read with getString, so non-string values come back in string form; for
        // example {"a":1} yields a builder holding "a" mapped to "1". Any key whose getString
        // throws JSONException is skipped silently.
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                builder.putString(key, jsonObject.getString(key));
            } catch (JSONException unused) {
            }
        }
        return builder;
    }

    /** The same as {@link #create()}: the form most callers use. */
    public static EventParamsBuilder newBuilder() {
        return create();
    }

    /**
     * Takes any object and skips the patch hook; addParam, addValuePair and put all delegate here
     * and behave the same way.
     */
    public final EventParamsBuilder appendParam(String key, Object value) {
        this.params.put(key, value);
        return this;
    }

    public final EventParamsBuilder addParam(String key, Object value) {
        return appendParam(key, value);
    }

    public final EventParamsBuilder addValuePair(String key, Object value) {
        return appendParam(key, value);
    }

    public final EventParamsBuilder put(String key, Object value) {
        return appendParam(key, value);
    }

    /**
     * Gives the same result as toJson, including null when building fails.
     */
    public final JSONObject build() {
        return toJson();
    }

    /** The parameters as strings, for the loggers that take a string map. */
    public final Map<String, String> getParamMap() {
        // Returns a new map on each call, converting each value with String.valueOf and turning
        // null into an empty string; an Integer 5 becomes "5". Later puts on the builder do not
        // change a map already returned.
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : this.params.entrySet()) {
            map.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return map;
    }
}
