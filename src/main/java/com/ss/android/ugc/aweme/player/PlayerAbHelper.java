package com.ss.android.ugc.aweme.player;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The player's experiments; the feed reads them through ABMockManager with this helper's patch
 * point.
 */
public final class PlayerAbHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PlayerAbHelper INSTANCE = new PlayerAbHelper();

    private PlayerAbHelper() {
    }
}
