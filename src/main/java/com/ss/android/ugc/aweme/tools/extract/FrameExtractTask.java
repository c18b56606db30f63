/*
 * A Callable that runs its owner's extractFromVideo on the path fixed at construction and returns
 * that result, so the extraction can be handed to an executor or Bolts task.
 */
package com.ss.android.ugc.aweme.tools.extract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class FrameExtractTask implements Callable {
    public static ChangeQuickRedirect redirect;
    private final ExtractTaskBase owner;
    private final String path;

    FrameExtractTask(ExtractTaskBase extractTaskBase, String path) {
        this.owner = extractTaskBase;
        this.path = path;
    }

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 194509);
        if (result.isSupported) {
            return result.result;
        }
        // Runs only when no Robust patch is active for this method; otherwise the patch's result
        // was returned above.
        return this.owner.extractFromVideo(this.path);
    }
}
