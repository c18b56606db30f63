package com.ss.android.ugc.aweme.property;

/**
 * A typed setting: its key and the type of value it holds (what PropertyValueChecker checks a
 * value against).
 */
public final class Property {
    private Property() {
    }

    /** The key a setting is stored under. */
    public interface Key {
    }

    /** A setting as an experiment manager lists it: its key, value type and default value. */
    public interface Entry {
        String key();

        PropertyType type();

        Object defValue();
    }

    public enum PropertyType {
        Boolean, Integer, Long, Float, String
    }
}
