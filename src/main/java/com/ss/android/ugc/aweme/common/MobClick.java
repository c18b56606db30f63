/*
 * A mutable name-and-label pair built by chaining: obtain a fresh instance, then set its event and
 * label, and EventLogger reads both.
 */
package com.ss.android.ugc.aweme.common;

/**
 * A click event in the older name-and-label form, logged through {@link EventLogger}.
 */
public final class MobClick {
    private String eventName;
    private String labelName;

    private MobClick() {
    }

    public static MobClick obtain() {
        return new MobClick();
    }

    public MobClick setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    /**
     * The label may stay null, and EventLogger then logs an empty label.
     */
    public MobClick setLabelName(String labelName) {
        this.labelName = labelName;
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public String getLabelName() {
        return labelName;
    }
}
