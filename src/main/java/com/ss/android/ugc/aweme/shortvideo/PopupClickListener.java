/*
 * Reports the outcome of a VideoCreation future under the aweme_movie_publish_error_rate_sdk rate
 * metric. Creating the listener already logs a rate of -1 with no extra data. Success logs
 * nothing. Failure logs a code that ErrorCodeHelper.networkAdjustedCode computes from 11 and the
 * exception, with the stack trace under the key "exception".
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.AnalyticsLogger;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

import javax.annotation.Nullable;

public final class PopupClickListener implements FutureCallback<VideoCreation> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void onSuccess(@Nullable VideoCreation videoCreation) {
    }

    public PopupClickListener() {
        AnalyticsLogger.logRate("aweme_movie_publish_error_rate_sdk", -1, null);
    }

    public final void onFailure(Throwable exp) {
        if (!PatchProxy.proxy(new Object[]{exp}, this, changeQuickRedirect, false, 170419).isSupported) {
            // If toJson returns null, the failure rate is still logged, only without the stack
            // trace data.
            AnalyticsLogger.logRate("aweme_movie_publish_error_rate_sdk", ErrorCodeHelper.networkAdjustedCode(11, exp), EventParamsBuilder.create().putString("exception", Throwables.getStackTraceAsString(exp)).toJson());
        }
    }
}
