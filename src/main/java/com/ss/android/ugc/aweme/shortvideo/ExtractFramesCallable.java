/*
 * Defers the start of an extractor until a bolts task or executor runs this callable. It carries
 * the extractor, its input and the completion source so they can be passed on together when call()
 * runs.
 */
package com.ss.android.ugc.aweme.shortvideo;

import bolts.TaskCompletionSource;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.tools.extract.ExtractTaskBase;

import java.util.concurrent.Callable;

/**
 * Starts the given extractor and returns null at once. The outcome arrives only through
 * ExtractResultListener, which gets the data, the extractor and the completion source.
 */
public final class ExtractFramesCallable implements Callable<Object> {
    public static ChangeQuickRedirect changeRedirect;

    private final ExtractTaskBase extractor;
    private final Object data;
    private final TaskCompletionSource source;

    /**
     * The three values are stored without checks. A null extractor therefore fails only later,
     * when call() dereferences it.
     */
    ExtractFramesCallable(ExtractTaskBase extractor, Object data, TaskCompletionSource source) {
        this.extractor = extractor;
        this.data = data;
        this.source = source;
    }

    @Override
    public final Object call() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 170550);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        ExtractTaskBase extractTaskBase = this.extractor;
        Object obj = this.data;
        TaskCompletionSource completionSource = this.source;
        // A second patch-proxy check, made against OriginFramesUploader, can take over the start
        // step. If it does, its result is returned and the extractor is never started.
        PatchProxyResult uploaderResult = PatchProxy.proxy(new Object[]{extractTaskBase, obj, completionSource}, null, OriginFramesUploader.changeRedirect, true, 170555);
        if (uploaderResult.isSupported) {
            return uploaderResult.result;
        }
        // The null returned here says nothing about the extraction. Callers that need the outcome
        // must wait on the completion source's task, which is handed to the listener.
        extractTaskBase.start(new ExtractResultListener(obj, extractTaskBase, completionSource));
        return null;
    }
}
