/*
 * Runnable that adds and then commits the record activity's fragment. It does not check
 * pendingFragment, so each run repeats both steps.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SetupFragmentRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    SetupFragmentRunnable(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181614).isSupported) {
            VideoRecordNewActivity videoRecordNewActivity = this.activity;
            if (!PatchProxy.proxy(new Object[0], videoRecordNewActivity, VideoRecordNewActivity.patchRedirect, false, 181662).isSupported) {
                // Add comes first and commit second, the same order as in DelayedFragmentRunnable.
                videoRecordNewActivity.addFragment();
                videoRecordNewActivity.commitFragment();
            }
        }
    }
}
