// Stand-in for com.bytedance.ies.abmock: experiment values. With no experiment server, each key
// answers its declared default (the default passed by the caller, or the @Group field of the
// key's class), or a value a test set.
package com.bytedance.ies.abmock;

public final class ABMockManager {
    private static final ABMockManager INSTANCE = new ABMockManager();
    private final Defaults values = new Defaults();

    public static ABMockManager getInstance() {
        return INSTANCE;
    }

    /** Sets the value a key answers (for tests); clear() forgets all of them. */
    public void setValue(String key, Object value) {
        values.set(key, value);
    }

    public void clear() {
        values.clear();
    }

    public int getIntValue(Class<?> clazz, boolean sticky, String key, int id, int defaultValue) {
        return values.get(key, defaultValue);
    }

    public boolean getBooleanValue(Class<?> clazz, boolean sticky, String key, int id, boolean defaultValue) {
        return values.get(key, defaultValue);
    }

    public String getStringValue(Class<?> clazz, boolean sticky, String key, int id, String defaultValue) {
        return values.get(key, defaultValue);
    }

    public <T> T getValue(Class<?> clazz, boolean sticky, String key, int id, T defaultValue) {
        return values.get(key, defaultValue);
    }

    /** A value of the type given: the one a test set, else the @Group default of clazz. */
    @SuppressWarnings("unchecked")
    public <T> T getObjectValue(Class<?> clazz, boolean sticky, String key, int id, Class<T> type) {
        return values.has(key) ? values.get(key, null) : (T) Defaults.declared(clazz);
    }

}
