/*
 * Turns the outcome of a photo publish future into logs. On both outcomes it drains the image
 * upload events queued in UploadEventManager and replays each one as an image_upload misc log. A
 * failure also records an error event and a rate entry with base code 12.
 */
package com.ss.android.ugc.aweme.story.shootvideo.publish.upload;

import android.app.Application;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.base.AnalyticsLogger;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.ErrorCodeHelper;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;
import com.ss.ttuploader.UploadEventManager;

import org.json.JSONArray;
import org.json.JSONException;

public final class PhotoPublishCallback implements FutureCallback<VideoCreation> {

    public static ChangeQuickRedirect changeRedirect;

    public final void onSuccess(VideoCreation value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeRedirect, false, 189969).isSupported) {
            return;
        }
        // popAllImageEvents removes the queued events, so a later call sees only events recorded
        // after this one.
        JSONArray data = UploadEventManager.instance.popAllImageEvents();
        logImageEvents(data);
    }

    public final void onFailure(Throwable t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeRedirect, false, 189970).isSupported) {
            return;
        }
        int code = ErrorCodeHelper.networkAdjustedCode(12, t);
        String stackTrace = Throwables.getStackTraceAsString(t);
        JSONArray data = UploadEventManager.instance.popAllImageEvents();
        // The same drained array is serialized into both the event and the rate entry, then
        // replayed one by one below.
        AnalyticsLogger.logEvent("story_photo_publish_log", "upload_error_sdk", EventBuilder.create().put("events", data.toString()).put("exception", stackTrace).build());
        AnalyticsLogger.logRate("story_photo_publish_error_rate", code, EventBuilder.create().put("events", data.toString()).put("exception", stackTrace).build());
        logImageEvents(data);
    }

    private void logImageEvents(JSONArray events) {
        if (PatchProxy.proxy(new Object[]{events}, this, changeRedirect, false, 189968).isSupported) {
            return;
        }
        // A null array logs nothing, and an element whose read throws JSONException is skipped
        // while the loop continues with the next index.
        if (events != null) {
            Application context = AppContextHolder.application;
            for (int i = 0; i < events.length(); i++) {
                try {
                    AppLog.recordMiscLog(context, "image_upload", events.getJSONObject(i));
                } catch (JSONException e) {
                }
            }
        }
    }
}
