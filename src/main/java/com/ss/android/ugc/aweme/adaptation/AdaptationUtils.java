package com.ss.android.ugc.aweme.adaptation;

/**
 * What the screen adaptation knows of the screen: its current height, kept up to date by the
 * adapting activities.
 */
public final class AdaptationUtils {
    public static final ScreenInfo screenInfo = new ScreenInfo();

    private AdaptationUtils() {
    }

    public static final class ScreenInfo {
        private volatile int height;

        public int getHeight() {
            return height;
        }

        public void updateHeight(int height) {
            this.height = height;
        }
    }
}
