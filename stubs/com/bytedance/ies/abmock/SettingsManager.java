// Stand-in for com.bytedance.ies.abmock: settings values. With no settings server, each key answers
// its declared default (the default passed by the caller, or the @Group field of the settings
// class), or a value a test set.
package com.bytedance.ies.abmock;

public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    private final Defaults values = new Defaults();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** Sets the value a key answers (for tests); clear() forgets all of them. */
    public void setValue(String key, Object value) {
        values.set(key, value);
    }

    public void clear() {
        values.clear();
    }

    public int getIntValue(Class<?> clazz, String key, int defaultValue) {
        return values.get(key, defaultValue);
    }

    public float getFloatValue(Class<?> clazz, String key, float defaultValue) {
        return values.get(key, defaultValue);
    }

    public boolean getBooleanValue(Class<?> clazz, String key, boolean defaultValue) {
        return values.get(key, defaultValue);
    }

    public String getStringValue(Class<?> clazz, String key, String defaultValue) {
        return values.get(key, defaultValue);
    }

    public String getValueSafely(Class<?> clazz, String key, String defaultValue) {
        return values.get(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<?> clazz, String key, Class<T> type) {
        return values.has(key) ? values.get(key, null) : (T) Defaults.declared(clazz);
    }
}
