/*
 * Main-thread step posted by RecordResultPoster. It unpacks a RecordResult and calls the
 * listener's onResult with its media path, audio path and camera id, plus the controller's
 * recordConfig as read when this runs.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.asve.recorder.RecordResult;
import com.ss.android.ugc.aweme.shortvideo.recordcallback.RecordCallbacks.EditorController;

public final class RecordResultRunnable implements Runnable {

    public static ChangeQuickRedirect redirectSlot;
    private final EditorController owner;
    private final RecordListener recorder;
    private final RecordResult clip;

    RecordResultRunnable(EditorController owner, RecordListener recorder, RecordResult clip) {
        this.owner = owner;
        this.recorder = recorder;
        this.clip = clip;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178831).isSupported) {
            return;
        }
        EditorController owner = this.owner;
        RecordListener recorder = this.recorder;
        RecordResult clip = this.clip;
        ChangeQuickRedirect ownerRedirect = EditorController.redirectSlot;
        // When the controller's patch point handles the call, onResult is skipped. The recorder is
        // non-null here because RecordResultPoster checks it before posting.
        if (!PatchProxy.proxy(new Object[]{recorder, clip}, owner, ownerRedirect, false, 178834).isSupported) {
            recorder.onResult(clip.mediaPath, clip.audioPath, owner.recordConfig, clip.cameraId);
        }
    }
}
