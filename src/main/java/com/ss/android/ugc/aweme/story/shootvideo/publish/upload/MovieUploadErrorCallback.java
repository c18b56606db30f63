/*
 * Reports movie publish failures as a rate metric on the key story_movie_publish_error_rate_sdk. A
 * success adds nothing beyond the entry logged at construction.
 */
package com.ss.android.ugc.aweme.story.shootvideo.publish.upload;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.AnalyticsLogger;
import com.ss.android.ugc.aweme.shortvideo.ErrorCodeHelper;
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

import javax.annotation.Nullable;

public final class MovieUploadErrorCallback implements FutureCallback<VideoCreation> {

    public static ChangeQuickRedirect changeRedirect;

    public MovieUploadErrorCallback() {
        // Every construction logs a -1 entry on the same key before any outcome arrives, so each
        // created callback adds one row even if the future later succeeds.
        AnalyticsLogger.logRate("story_movie_publish_error_rate_sdk", -1, null);
    }

    public final void onSuccess(@Nullable VideoCreation result) {
    }

    public final void onFailure(Throwable t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeRedirect, false, 189923).isSupported) {
            return;
        }
        // Base code 11 is combined with the throwable by networkAdjustedCode, and the full stack
        // trace goes into the exception parameter.
        int code = ErrorCodeHelper.networkAdjustedCode(11, t);
        String stackTrace = Throwables.getStackTraceAsString(t);
        AnalyticsLogger.logRate("story_movie_publish_error_rate_sdk", code, EventParamsBuilder.create().putString("exception", stackTrace).toJson());
    }
}
