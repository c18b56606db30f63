package com.ss.android.ugc.aweme.adaptation.screen;

import com.ss.android.ugc.aweme.adaptation.AdaptationManager;

import android.content.res.Resources;

/** The bottom of the screen adaptation: the navigation bar's height when the adaptation is on. */
public final class ScreenAdaptation {
    private ScreenAdaptation() {
    }

    public static int getBottomInset() {
        if (!AdaptationManager.getInstance().adaptationEnabled) {
            return 0;
        }
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
