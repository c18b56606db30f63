/*
 * A Bolts continuation that forwards a finished fetch task, together with the result listener
 * captured at construction, to the owning ExtractTask's onFramesFetched, and returns its result.
 * Keeping the listener here lets the owner report the outcome to whoever started the fetch. A
 * Robust patch check may supply the result instead.
 */
package com.ss.android.ugc.aweme.tools.extract;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FrameFetchCompletion implements Continuation {
    public static ChangeQuickRedirect redirect;
    private final ExtractTask owner;
    private final FrameExtractContract.ResultListener listener;

    FrameFetchCompletion(ExtractTask extractTask, FrameExtractContract.ResultListener resultListener) {
        this.owner = extractTask;
        this.listener = resultListener;
    }

    public final Object then(Task task) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, redirect, false, 194539);
        if (result.isSupported) {
            return result.result;
        }
        return this.owner.onFramesFetched(this.listener, task);
    }
}
