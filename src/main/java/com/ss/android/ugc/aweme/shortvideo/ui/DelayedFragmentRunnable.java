/*
 * Posted task that adds and commits the record activity's fragment only while pendingFragment is
 * still set. It clears the flag first, so the work happens at most once per setting of the flag.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.utils.LogUtils;

public final class DelayedFragmentRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    DelayedFragmentRunnable(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181615).isSupported) {
            VideoRecordNewActivity videoRecordNewActivity = this.activity;
            // pendingFragment works as a one-shot guard: if it has already been cleared, the run
            // does nothing.
            if (!PatchProxy.proxy(new Object[0], videoRecordNewActivity, VideoRecordNewActivity.patchRedirect, false, 181655).isSupported && videoRecordNewActivity.pendingFragment) {
                // The flag is cleared before the fragment is added, so a second run of this task
                // cannot add the fragment again.
                videoRecordNewActivity.pendingFragment = false;
                LogUtils.log("VideoRecordNewActivity => addFragment by postDelay");
                // The fragment is added before it is committed, the same order
                // SetupFragmentRunnable uses.
                videoRecordNewActivity.addFragment();
                videoRecordNewActivity.commitFragment();
            }
        }
    }
}
