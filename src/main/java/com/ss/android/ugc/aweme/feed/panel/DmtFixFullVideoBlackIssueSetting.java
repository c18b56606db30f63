package com.ss.android.ugc.aweme.feed.panel;

import com.bytedance.ies.abmock.ABMockManager;

/**
 * The setting that turns off PlayerPageHelper's background redraw ("dmt_fix_full_video_black_issue_disable",
 * off by default).
 */
public final class DmtFixFullVideoBlackIssueSetting {
    public static final DmtFixFullVideoBlackIssueSetting INSTANCE = new DmtFixFullVideoBlackIssueSetting();

    private DmtFixFullVideoBlackIssueSetting() {
    }

    public boolean disable() {
        return ABMockManager.getInstance().getBooleanValue(DmtFixFullVideoBlackIssueSetting.class, true, "dmt_fix_full_video_black_issue_disable", 0, false);
    }
}
