/*
 * Logs a failed movie upload future to the same error-rate key as MovieUploadErrorCallback, but
 * with base code 13 and without an entry at construction.
 */
package com.ss.android.ugc.aweme.story.shootvideo.publish.upload;

import com.facebook.common.internal.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.AnalyticsLogger;
import com.ss.android.ugc.aweme.shortvideo.ErrorCodeHelper;
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

public final class MovieUploadFailureCallback implements FutureCallback<VideoCreation> {

    public static ChangeQuickRedirect changeRedirect;

    public final void onSuccess(VideoCreation o) {
    }

    public final void onFailure(Throwable t) {
        // A redirect that handles the call suppresses the log entirely.
        if (PatchProxy.proxy(new Object[]{t}, this, changeRedirect, false, 189967).isSupported) {
            return;
        }
        // The stack trace here comes from the Facebook Throwables helper rather than Guava's.
        int code = ErrorCodeHelper.networkAdjustedCode(13, t);
        AnalyticsLogger.logRate("story_movie_publish_error_rate_sdk", code, EventParamsBuilder.create().putString("exception", Throwables.getStackTraceAsString(t)).toJson());
    }
}
