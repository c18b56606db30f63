/*
 * Implements VEListener.f. When its a(int) callback fires, it schedules delivery of the
 * recording's media and audio paths to a RecordListener on the main thread. The controller,
 * listener, paths and camera id are captured at construction and handed to a
 * ProgressCallbackRunnable, which is posted through a main-looper Handler.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcallback;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.recordcallback.RecordCallbacks.EditorController;
import com.ss.android.vesdk.VEListener;

import java.lang.ref.WeakReference;

public final class ProgressCallbackPoster implements VEListener.f {

    public static ChangeQuickRedirect redirectSlot;
    private final EditorController owner;
    private final RecordListener recorder;
    private final String mediaPath;
    private final String audioPath;
    private final int cameraId;

    ProgressCallbackPoster(EditorController
                                   owner, RecordListener recorder, String mediaPath, String audioPath, int
                                   cameraId) {
        this.owner = owner;
        this.recorder = recorder;
        this.mediaPath = mediaPath;
        this.audioPath = audioPath;
        this.cameraId = cameraId;
    }

    @Override
    public final void a(int code) {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 178829).isSupported) {
            return;
        }
        EditorController owner = this.owner;
        RecordListener recorder = this.recorder;
        String mediaPath = this.mediaPath;
        String audioPath = this.audioPath;
        int cameraId = this.cameraId;
        ChangeQuickRedirect ownerRedirect = EditorController.redirectSlot;
        // If the controller's patch point handles the call, nothing is posted.
        if (!PatchProxy.proxy(new Object[]{recorder, mediaPath, audioPath, cameraId, code}, owner,
                ownerRedirect, false, 178835).isSupported) {
            RecordListener target = (RecordListener) new WeakReference<>(recorder).get();
            if (target != null) {
                // Posting through the main looper means onResult runs later on the main thread,
                // after a(int) has returned, whichever thread called a.
                new Handler(Looper.getMainLooper()).post(
                        new ProgressCallbackRunnable(owner, target, mediaPath, audioPath, cameraId));
            }
        }
    }
}
