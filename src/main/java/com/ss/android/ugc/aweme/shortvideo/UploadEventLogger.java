/*
 * Receives the upload SDK's event-log callbacks for one VideoUploadTask. Each named event is
 * written to the debug log, tagged with the video and upload types of the task's uploader, and
 * forwarded to EventLogger under the event's name.
 */
package com.ss.android.ugc.aweme.shortvideo;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.ttuploader.TTVideoUploaderAbstractListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadEventLogger extends TTVideoUploaderAbstractListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoUploadTask task;

    UploadEventLogger(VideoUploadTask videoUploadTask) {
        this.task = videoUploadTask;
    }

    public final void onEventLog(JSONObject eventJson) {
        if (PatchProxy.proxy(new Object[]{eventJson}, this, patchRedirect, false, 170887).isSupported) {
            return;
        }
        // Null events, and events without a non-empty "event" string, are dropped without logging.
        if (eventJson != null) {
            String eventName = eventJson.optString("event", "");
            if (!TextUtils.isEmpty(eventName)) {
                StringBuilder sb = new StringBuilder();
                sb.append("TTUploaderEventV2 name:");
                sb.append(eventName);
                sb.append(" content:");
                // toString runs before the tags are added, so the debug line shows the event as it
                // was received.
                sb.append(eventJson.toString());
                LogUtils.logDebug(sb.toString());
                try {
                    // The tags are put into the JSONObject passed in by the SDK, so that object is
                    // changed too. A JSONException is ignored, and the event is still sent.
                    eventJson.put("aweme_video_type", this.task.uploader.videoType);
                    eventJson.put("aweme_upload_type", this.task.uploader.uploadType);
                } catch (JSONException unused) {
                }
                EventLogger.INSTANCE.onEvent(eventName, eventJson);
            }
        }
    }
}
