/*
 * StickerUpdateListener that makes sure StickerCore.updateSticker runs on the main thread. On the
 * main looper it calls updateSticker directly. From any other thread it wraps the core in a
 * StickerCoreRunnable and posts it to the activity's mainHandler, so the update happens later
 * instead of at once. A static patch hook on StickerCoreRunnable can supply the runnable instead.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.ui.record.StickerUpdateListener;
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore;

public final class StickerCoreMainThreadRunner implements StickerUpdateListener {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;
    private final StickerCore stickerCore;

    StickerCoreMainThreadRunner(VideoRecordNewActivity videoRecordNewActivity, StickerCore stickerCore) {
        this.activity = videoRecordNewActivity;
        this.stickerCore = stickerCore;
    }

    public final void runOnMainThread() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181606).isSupported) {
            VideoRecordNewActivity videoRecordNewActivity = this.activity;
            StickerCore core = this.stickerCore;
            if (!PatchProxy.proxy(new Object[]{core}, videoRecordNewActivity, VideoRecordNewActivity.patchRedirect, false, 181653).isSupported) {
                // A thread without a looper gets null from myLooper, which never equals the main
                // looper, so it takes the posting path.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    core.updateSticker();
                    return;
                }
                // Off the main thread: hand the update over to the main handler
                SafeHandler mainHandler = videoRecordNewActivity.mainHandler;
                // This is a static patch lookup with no target object; when it is supported, the
                // patch's runnable replaces the one built here.
                PatchProxyResult factoryResult = PatchProxy.proxy(new Object[]{core}, null, StickerCoreRunnable.redirect, true, 181613);
                Runnable updateTask;
                if (factoryResult.isSupported) {
                    updateTask = (Runnable) factoryResult.result;
                } else {
                    updateTask = new StickerCoreRunnable(core);
                }
                // Posting means the caller returns before the sticker is updated.
                mainHandler.post(updateTask);
            }
        }
    }
}
