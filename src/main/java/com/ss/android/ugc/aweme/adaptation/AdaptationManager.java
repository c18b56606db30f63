package com.ss.android.ugc.aweme.adaptation;

/**
 * What the feed knows of the screen it lays out on: whether the display has a cutout (set once the
 * pager's insets are known), whether an adapted page height replaces the measured one, and
 * whether the screen runs in the mute layout that fits more rows.
 */
public final class AdaptationManager {
    private static final AdaptationManager INSTANCE = new AdaptationManager();

    public volatile boolean hasCutout;
    public volatile boolean adaptationEnabled;
    public volatile int adaptedHeight;
    private volatile boolean mute;

    private AdaptationManager() {
    }

    public static AdaptationManager getInstance() {
        return INSTANCE;
    }

    public boolean isMute() {
        return mute;
    }
}
