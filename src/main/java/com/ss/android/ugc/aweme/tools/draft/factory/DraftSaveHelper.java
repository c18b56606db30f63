package com.ss.android.ugc.aweme.tools.draft.factory;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The drafts' save, which {@link DraftSaveAction} runs later: its patch hook may replace the save.
 */
public final class DraftSaveHelper {
    public static ChangeQuickRedirect redirect;

    private DraftSaveHelper() {
    }
}
