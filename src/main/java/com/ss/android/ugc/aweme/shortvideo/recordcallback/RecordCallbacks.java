package com.ss.android.ugc.aweme.shortvideo.recordcallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.tools.RecordConfig;

/**
 * The recorder's result callbacks. EditorController hands each recorded segment's files to a
 * RecordListener on the main thread, with the config (speed) the recording was made at.
 */
public final class RecordCallbacks {
    private RecordCallbacks() {
    }

    public static class EditorController {
        public static ChangeQuickRedirect redirectSlot;
        public RecordConfig recordConfig = RecordConfig.NORMAL;

        /** Posts the segment's files to the listener on the main thread, if it is still there. */
        public void dispatchResult(RecordListener recorder, String mediaPath, String audioPath, int cameraId) {
            new ProgressCallbackPoster(this, recorder, mediaPath, audioPath, cameraId).a(0);
        }
    }
}
