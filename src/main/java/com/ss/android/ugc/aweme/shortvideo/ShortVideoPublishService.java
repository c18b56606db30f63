package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The publish of a shoot's video. The upload's outcome comes back to it through its
 * UploadCallback; an error ends the publish task under way (PublishManager's current task).
 */
public class ShortVideoPublishService {
    /** The error the publish last ended with; null while none. */
    public volatile Throwable error;

    public void onError(Throwable throwable) {
        error = throwable;
        PublishManager.Task task = PublishManager.get().getCurrentTask();
        if (task != null) {
            task.finish();
        }
    }

    /** The upload's callback into the publish it belongs to. */
    public static final class UploadCallback {
        public static ChangeQuickRedirect patchRedirect;
        final ShortVideoPublishService publishService;

        public UploadCallback(ShortVideoPublishService publishService) {
            this.publishService = publishService;
        }
    }
}
