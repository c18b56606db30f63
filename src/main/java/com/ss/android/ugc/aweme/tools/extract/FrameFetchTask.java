/*
 * A Callable wrapper around the owning ExtractTask's fetchFrames that returns that call's result,
 * so fetching can be scheduled as a task. When a Robust patch for this method is active, its
 * result is returned instead.
 */
package com.ss.android.ugc.aweme.tools.extract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class FrameFetchTask implements Callable {
    public static ChangeQuickRedirect redirect;
    private final ExtractTask owner;

    FrameFetchTask(ExtractTask extractTask) {
        this.owner = extractTask;
    }

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 194538);
        if (result.isSupported) {
            return result.result;
        }
        return this.owner.fetchFrames();
    }
}
