package com.ss.android.ugc.aweme.feed.controller;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The patch point of the static holder callbacks that FirstShowTask, PassiveShowTask and
 * HolderResetTask run.
 */
public final class FeedPatchHolder {
    public static ChangeQuickRedirect patchRedirect;

    private FeedPatchHolder() {
    }
}
