/*
 * Main-thread step posted by ProgressCallbackPoster. It calls the listener's onResult with the
 * saved media and audio paths, the controller's recordConfig and the camera id. It first defers to
 * its own patch slot, then to a patch point on EditorController.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.recordcallback.RecordCallbacks.EditorController;

public final class ProgressCallbackRunnable implements Runnable {

    public static ChangeQuickRedirect redirectSlot;
    private final EditorController owner;
    private final RecordListener recorder;
    private final String mediaPath;
    private final String audioPath;
    private final int cameraId;

    ProgressCallbackRunnable(EditorController owner, RecordListener recorder,
            String mediaPath, String audioPath, int cameraId) {
        this.owner = owner;
        this.recorder = recorder;
        this.mediaPath = mediaPath;
        this.audioPath = audioPath;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178830).isSupported) {
            return;
        }
        EditorController owner = this.owner;
        RecordListener recorder = this.recorder;
        String mediaPath = this.mediaPath;
        String audioPath = this.audioPath;
        int cameraId = this.cameraId;
        ChangeQuickRedirect ownerRedirect = EditorController.redirectSlot;
        if (!PatchProxy.proxy(new Object[]{recorder, mediaPath, audioPath, cameraId}, owner,
                ownerRedirect, false, 178836).isSupported) {
            // recordConfig is read from the controller when this runs, not when the runnable was
            // created, so changes made between posting and running are seen here.
            recorder.onResult(mediaPath, audioPath, owner.recordConfig, cameraId);
        }
    }
}
