package com.ss.android.ugc.aweme.adaptation.util;

import android.content.res.Resources;

import com.ss.android.ugc.aweme.adaptation.Adaptation;
import com.ss.android.ugc.aweme.adaptation.screen.ScreenAdaptation;

/**
 * The screen adaptation as the camera's gesture listeners and the edit preview read it: the screen
 * height the adapting activities last measured (the display's until one has), and the space kept
 * above and below the video.
 */
public final class AdaptationUtils {
    private AdaptationUtils() {
    }

    public static int getScreenHeight() {
        int height = com.ss.android.ugc.aweme.adaptation.AdaptationUtils.screenInfo.getHeight();
        return height > 0 ? height : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getTopOffset() {
        return Adaptation.AdaptationUtils.getTopMargin();
    }

    public static int getBottomOffset() {
        return ScreenAdaptation.getBottomInset();
    }
}
