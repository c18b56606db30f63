/*
 * Bolts continuation that, once the previous task finishes, starts frame extraction for the stored
 * data and returns a task for the extraction result. The next step in the chain therefore waits on
 * extraction. The incoming task's result, cancellation and fault are not inspected, so extraction
 * starts in every case.
 */
package com.ss.android.ugc.aweme.shortvideo;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FramesUploadContinuation implements Continuation<Object, Object> {
    public static ChangeQuickRedirect changeRedirect;

    private final OriginFramesUploader uploader;
    private final Object data;

    FramesUploadContinuation(OriginFramesUploader uploader, Object data) {
        this.uploader = uploader;
        this.data = data;
    }

    public final Object then(Task task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeRedirect, false, 170547);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        OriginFramesUploader originFramesUploader = this.uploader;
        Object obj = this.data;
        // Two patch-proxy checks against the uploader can supply the returned task. The first
        // check receives the data and the incoming task; the second receives only the data.
        PatchProxyResult thenResult = PatchProxy.proxy(new Object[]{obj, task}, originFramesUploader, OriginFramesUploader.changeRedirect, false, 170561);
        if (thenResult.isSupported) {
            return (Task) thenResult.result;
        }
        PatchProxyResult extractResult = PatchProxy.proxy(new Object[]{obj}, originFramesUploader, OriginFramesUploader.changeRedirect, false, 170562);
        if (extractResult.isSupported) {
            return (Task) extractResult.result;
        }
        // A fresh completion source is created for each call, so each chain waits on its own
        // extraction.
        TaskCompletionSource completionSource = new TaskCompletionSource();
        // The Task returned by Task.call is discarded. Only the completion source's task is
        // returned to the chain.
        Task.call(new ExtractFramesTask(obj, completionSource));
        // The value comes from the same completion source handed to ExtractFramesTask, which ties this step to the
        // extraction result.
        return completionSource.getTask();
    }
}
