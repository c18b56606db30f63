package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;

/** The exit's start of the main page (VideoRecordLambda6 runs it); only its hot-fix hook is read. */
public final class RecordExitHelper$1 {
    public static ChangeQuickRedirect redirect;

    private RecordExitHelper$1() {
    }
}
