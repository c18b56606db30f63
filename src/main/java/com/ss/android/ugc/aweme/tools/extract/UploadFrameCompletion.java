/*
 * A Bolts continuation that runs once the upload-frame extraction task ends. It passes that task
 * and the listener captured at construction to UploadFrameExtractor.finishUpload, which reports
 * the outcome to the listener and then calls startExtract. A Robust patch check can supply the
 * result instead.
 */
package com.ss.android.ugc.aweme.tools.extract;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UploadFrameCompletion implements Continuation {
    public static ChangeQuickRedirect redirect;
    private final FrameExtractContract.ResultListener listener;
    private final UploadFrameExtractor owner;

    UploadFrameCompletion(UploadFrameExtractor uploadFrameExtractor, FrameExtractContract.ResultListener resultListener) {
        this.owner = uploadFrameExtractor;
        this.listener = resultListener;
    }

    public final Object then(Task task) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, redirect, false, 194592);
        if (result.isSupported) {
            return result.result;
        }
        return this.owner.finishUpload(this.listener, task);
    }
}
