/*
 * Continuation run after a prior task that saves the draft, queues an upload of the extracted
 * frames and starts the frames-upload service. Everything it needs is stored at construction. If
 * the prior task was cancelled or faulted, it still updates the draft but skips the queue and the
 * service start. The frames model comes from either a photo-movie context or an edit session. The
 * service gets an auth key chosen by authType.
 */
package com.ss.android.ugc.aweme.shortvideo;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.property.BeautySettings;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;
import com.ss.android.ugc.aweme.tools.extract.upload.VideoFramesUploadService;
import com.ss.android.ugc.aweme.tools.extract.upload.UploadQueue;
import com.ss.android.ugc.aweme.tools.extract.upload.UploadTask;

public final class UploadFramesAndNotify implements Continuation<Void, Object> {
    public static ChangeQuickRedirect changeRedirect;

    private final OriginFramesUploader uploader;
    private final Draft draft;
    private final Object data;
    private final String videoPath;
    private final String coverPath;
    private final Context context;
    /**
     * The value 1 selects the SDK v4 auth key, and any other value selects the story key.
     */
    private final int authType;

    UploadFramesAndNotify(OriginFramesUploader uploader, Draft draft, Object data, String videoPath, String coverPath, Context context, int authType) {
        this.uploader = uploader;
        this.draft = draft;
        this.data = data;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.context = context;
        this.authType = authType;
    }

    public final Object then(Task task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeRedirect, false, 170548);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        OriginFramesUploader originFramesUploader = this.uploader;
        Draft draft = this.draft;
        Object obj = this.data;
        String str = this.videoPath;
        String str2 = this.coverPath;
        Context context = this.context;
        int i = this.authType;
        // A patch-proxy check against the uploader can take over the whole step and return its own
        // value.
        PatchProxyResult uploaderResult = PatchProxy.proxy(new Object[]{draft, obj, str, str2, context, Integer.valueOf(i), task}, originFramesUploader, OriginFramesUploader.changeRedirect, false, 170556);
        if (uploaderResult.isSupported) {
            return (Void) uploaderResult.result;
        }
        // This runs before the task state check, so the draft is updated even when the prior task
        // was cancelled or faulted.
        originFramesUploader.updateDraft(draft, obj);
        if (!(task.isCancelled() || task.isFaulted())) {
            ExtractFramesModel extractFramesModel;
            // Any data that is not a PhotoMovieContext is cast to EditSession, so another type
            // throws ClassCastException.
            if (obj instanceof PhotoMovieContext) {
                extractFramesModel = ((PhotoMovieContext) obj).extractFramesModel;
            } else {
                ExtractFramesModel sessionFramesModel = ((EditSession) obj).extractFramesModel;
                extractFramesModel = sessionFramesModel;
                if (sessionFramesModel != null) {
                    // Sticker ids are set on the model only for edit sessions. A photo-movie model
                    // is passed on unchanged.
                    sessionFramesModel.setStickerIds(((EditSession) obj).mStickerID);
                    extractFramesModel = sessionFramesModel;
                }
            }
            // Without a frames model no upload task is queued, but the service is still started
            // below.
            if (extractFramesModel != null) {
                // The current time in milliseconds is passed as the last argument, and the two
                // middle string arguments are empty.
                UploadTask uploadTask = new UploadTask(str, str2, "", "", extractFramesModel, System.currentTimeMillis());
                UploadQueue.getInstance(context).enqueue(uploadTask);
            }
            Intent intent = new Intent();
            // authKey is read from shared properties at this point, so the service receives the
            // value current at enqueue time.
            String authKey = AppContextHolder.shared.getString(i == 1 ? BeautySettings.PropertyKey.SdkV4AuthKey : BeautySettings.PropertyKey.StorySdkV4AuthKey);
            intent.putExtra("authkey", authKey);
            // JobIntentService requires a single job id per service class, so other enqueues for
            // VideoFramesUploadService must use this same id. The service is started whether or
            // not a task was queued above.
            JobIntentService.enqueueWork(context.getApplicationContext(), VideoFramesUploadService.class, 3009, intent);
        }
        return null;
    }
}
