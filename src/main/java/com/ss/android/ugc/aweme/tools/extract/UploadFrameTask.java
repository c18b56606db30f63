/*
 * A Callable that runs UploadFrameExtractor.extractFrames, which writes frames for the edit's
 * segments and adds the saved files to the frames model. UploadFrameExtractor.startWithListener
 * submits it with Task.callInBackground. It returns null unless a patch supplies a result.
 */
package com.ss.android.ugc.aweme.tools.extract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class UploadFrameTask implements Callable {
    public static ChangeQuickRedirect redirect;
    private final UploadFrameExtractor owner;

    UploadFrameTask(UploadFrameExtractor uploadFrameExtractor) {
        this.owner = uploadFrameExtractor;
    }

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 194591);
        if (result.isSupported) {
            return result.result;
        }
        return this.owner.extractFrames();
    }
}
