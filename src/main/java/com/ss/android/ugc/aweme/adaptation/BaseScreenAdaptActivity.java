package com.ss.android.ugc.aweme.adaptation;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils;

/**
 * The base of activities that adapt their layout to the screen: it follows the screen height as
 * the window is laid out and tells subclasses that opt in when it changes.
 */
public abstract class BaseScreenAdaptActivity extends AbsActivityAdaptationActivity {
    public static ChangeQuickRedirect patchRedirect;

    public int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHeight = DisplayUtils.getScreenHeight(this);
        AdaptationUtils.screenInfo.updateHeight(screenHeight);
        getWindow().getDecorView().addOnLayoutChangeListener(new ScreenAdaptLayoutListener(this));
    }

    /** Whether this page adapts its layout to the screen height; none does unless it says so. */
    public boolean needAdaptScreen() {
        return false;
    }

    /** Called when the screen height has changed, for pages that adapt to it. */
    public void onScreenHeightChanged() {
    }
}
