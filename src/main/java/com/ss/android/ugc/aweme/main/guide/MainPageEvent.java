package com.ss.android.ugc.aweme.main.guide;

/**
 * Posted when the main page's guide shows (true) or goes (false).
 */
public class MainPageEvent {
    public final boolean guideShowing;

    public MainPageEvent(boolean guideShowing) {
        this.guideShowing = guideShowing;
    }
}
