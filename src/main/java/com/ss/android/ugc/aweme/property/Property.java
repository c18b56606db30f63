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

    public enum PropertyType {
        Boolean, Integer, Long, Float, String
    }
}
