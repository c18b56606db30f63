package com.ss.android.ugc.aweme.festival.christmas;

import com.bytedance.ies.abmock.ABMockManager;

/**
 * The Christmas campaign over the feed: whether it runs (the setting "christmas_festival_active",
 * off by default) and how many videos the user has swiped on to during it (at most 6 count).
 */
public final class ChristmasFestivalHelper {
    public static int shownCount;

    private ChristmasFestivalHelper() {
    }

    public static boolean isChristmasActive() {
        return ABMockManager.getInstance().getBooleanValue(ChristmasFestivalHelper.class, true, "christmas_festival_active", 0, false);
    }
}
