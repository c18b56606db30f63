package com.ss.android.ugc.aweme.arch;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bundle of named values handed on as one: each put adds a value and returns the builder.
 */
public class ParamsBuilder {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ParamsBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
