/*
 * Task that builds a gesture presenter for the record activity and attaches a recorder gesture
 * listener sized to the current camera preview. The presenter is built around the activity's
 * gestureListener. The added handler drives the effect controller obtained from the recorder
 * host's effect manager.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.graphics.Point;

import com.bytedance.creativex.recorder.gesture.DefaultGesturePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.gesture.RecorderGestureListener;

public final class GesturePresenterRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    GesturePresenterRunnable(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181603).isSupported) {
            VideoRecordNewActivity videoRecordNewActivity = this.activity;
            if (!PatchProxy.proxy(new Object[0], videoRecordNewActivity, VideoRecordNewActivity.patchRedirect, false, 181668).isSupported) {
                DefaultGesturePresenter defaultGesturePresenter = new DefaultGesturePresenter(videoRecordNewActivity, null, videoRecordNewActivity.gestureListener);
                // The preview size is read when the task runs, so the recorder host must already
                // report a preview; a null Point here would throw NullPointerException.
                Point previewSize = videoRecordNewActivity.recorderHost.getPreviewSize();
                // The handler is registered under key 1, with the preview's x and y passed as
                // width and height; for example, a 720 by 1280 preview gives setVideoSize(720,
                // 1280).
                defaultGesturePresenter.setHandler(1, new RecorderGestureListener(videoRecordNewActivity.recorderHost.getEffectManager().getEffectController()).setVideoSize(previewSize.x, previewSize.y));
            }
        }
    }
}
