package com.ss.android.ugc.aweme.adaptation;

import android.view.View;
import android.view.ViewGroup;

/**
 * What the screen adaptation knows of the screen: its current height, kept up to date by the
 * adapting activities.
 */
public final class AdaptationUtils {
    public static final ScreenInfo screenInfo = new ScreenInfo();

    private AdaptationUtils() {
    }

    /** Gives the view the screen's width and the height that keeps the ratio width:height. */
    public static void adaptRatio(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = view.getResources().getDisplayMetrics().widthPixels;
        params.height = params.width * height / width;
        view.setLayoutParams(params);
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
