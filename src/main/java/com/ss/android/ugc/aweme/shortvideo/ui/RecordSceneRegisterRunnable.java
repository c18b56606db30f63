package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * Registers the activity with the scene registry from AppServices when run. Nothing here
 * prevents a second register call if it runs twice.
 */
public final class RecordSceneRegisterRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    RecordSceneRegisterRunnable(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181611).isSupported) {
            VideoRecordNewActivity videoRecordNewActivity = this.activity;
            if (!PatchProxy.proxy(new Object[0], videoRecordNewActivity, VideoRecordNewActivity.patchRedirect, false, 181638).isSupported) {
                AppServices.getInstance().getSceneService().getRegistry().register(videoRecordNewActivity);
            }
        }
    }
}
