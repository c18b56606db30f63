package com.ss.android.ugc.aweme.port.in;

import com.bytedance.ies.abmock.ABMockManager;

/**
 * The experiment values the tools read through the environment (AppContextHolder.AB_SERVICE,
 * AVEnv.AB_SERVICE). Each answers its experiment's value, or its default where none is set.
 */
public final class ABService {
    /** The label of the shoot-snap mode; null (no value) lets the caller show its own label. */
    public String getSnapText() {
        return ABMockManager.getInstance().getStringValue(ABService.class, true, "snap_text", 0, null);
    }

    /** Which loading dialog the draft screens show: 1 to 4 a cancellable one, 0 the plain one. */
    public int abValue() {
        return ABMockManager.getInstance().getIntValue(ABService.class, true, "draft_loading_dialog_cancel", 0, 0);
    }
}
