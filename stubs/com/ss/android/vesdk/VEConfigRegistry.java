// Stand-in for the com.ss.android.vesdk video engine: the engine's configuration entries by key
// (none is set here).
package com.ss.android.vesdk;

import java.util.concurrent.ConcurrentHashMap;

public final class VEConfigRegistry {
    private static final VEConfigRegistry INSTANCE = new VEConfigRegistry();
    private final ConcurrentHashMap<String, Entry> entries = new ConcurrentHashMap<>();

    public static VEConfigRegistry getInstance() {
        return INSTANCE;
    }

    public Entry getEntry(String key) {
        return entries.get(key);
    }

    public static final class Entry {
        private final Object value;

        Entry(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
