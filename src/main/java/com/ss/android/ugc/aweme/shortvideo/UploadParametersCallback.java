/*
 * Reports whether fetching upload parameters for a VideoCreation succeeded, under the
 * fetch_upload_parameters_error rate metric. It logs 0 with no extra data on success, and 1 on
 * failure with the exception's stack trace under the key "exception".
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.AnalyticsLogger;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

import javax.annotation.Nullable;

public final class UploadParametersCallback implements FutureCallback<VideoCreation> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void onSuccess(@Nullable VideoCreation videoCreation) {
        if (!PatchProxy.proxy(new Object[]{videoCreation}, this, changeQuickRedirect, false, 170420).isSupported) {
            AnalyticsLogger.logRate("fetch_upload_parameters_error", 0, null);
        }
    }

    public final void onFailure(Throwable exp) {
        if (!PatchProxy.proxy(new Object[]{exp}, this, changeQuickRedirect, false, 170421).isSupported) {
            // If toJson returns null, the failure is still counted as 1, only without the stack
            // trace attached.
            AnalyticsLogger.logRate("fetch_upload_parameters_error", 1, EventParamsBuilder.create().putString("exception", Throwables.getStackTraceAsString(exp)).toJson());
        }
    }
}
