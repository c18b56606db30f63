/*
 * Callable that starts frame extraction only when its input is an EditSession. For any other input
 * it completes the source with null at once, so a task waiting on the source still finishes.
 */
package com.ss.android.ugc.aweme.shortvideo;

import bolts.TaskCompletionSource;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.tools.extract.ExtractTask;

import java.util.concurrent.Callable;

/**
 * Starts frame extraction for an edit session and reports to the given completion source through
 * ExtractCompletionListener.
 */
public final class ExtractFramesTask implements Callable<Object> {
    public static ChangeQuickRedirect changeRedirect;

    private final Object data;
    private final TaskCompletionSource source;

    ExtractFramesTask(Object data, TaskCompletionSource source) {
        this.data = data;
        this.source = source;
    }

    @Override
    public final Object call() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 170549);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Object obj = this.data;
        TaskCompletionSource completionSource = this.source;
        // A patch-proxy check against OriginFramesUploader can replace the whole start step and
        // return its own value.
        PatchProxyResult uploaderResult = PatchProxy.proxy(new Object[]{obj, completionSource}, null, OriginFramesUploader.changeRedirect, true, 170560);
        if (uploaderResult.isSupported) {
            return uploaderResult.result;
        }
        if (obj instanceof EditSession) {
            // The extraction runs against the application context, not a caller-supplied one.
            new ExtractTask(AppContextHolder.appContext, (EditSession) obj).start(new ExtractCompletionListener(completionSource));
        } else {
            // trySetResult is used instead of setResult, so a source that is already completed
            // does not throw IllegalStateException.
            completionSource.trySetResult(null);
        }
        // The outcome travels only through completionSource. This return value carries nothing.
        return null;
    }
}
