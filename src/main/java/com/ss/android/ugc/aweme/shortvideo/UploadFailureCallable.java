/*
 * A Callable that reports an upload failure: it calls onError on the UploadCallback's
 * publishService with an UploadFailure wrapping a fixed message, then returns null.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class UploadFailureCallable implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    private final ShortVideoPublishService.UploadCallback owner;

    UploadFailureCallable(ShortVideoPublishService.UploadCallback callback) {
        this.owner = callback;
    }

    public final Object call() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 170912);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        ShortVideoPublishService.UploadCallback callback = this.owner;
        // A second patch point sits on the UploadCallback itself, so a patch there can replace the
        // error report. The result of either patch is returned unchanged.
        PatchProxyResult callbackResult = PatchProxy.proxy(new Object[0], callback, ShortVideoPublishService.UploadCallback.patchRedirect, false, 170916);
        if (callbackResult.isSupported) {
            return callbackResult.result;
        }
        callback.publishService.onError(new UploadFailure(new Throwable("Video has failed to upload")));
        return null;
    }
}
