/*
 * A Bolts continuation that hands a finished task to its owning ExtractTaskBase's
 * onExtractFinished and returns whatever that yields, so the owner reacts once extraction ends. A
 * Robust patch check can return a replacement result first.
 */
package com.ss.android.ugc.aweme.tools.extract;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ExtractCompletion implements Continuation {
    public static ChangeQuickRedirect redirect;
    private final ExtractTaskBase owner;

    ExtractCompletion(ExtractTaskBase extractTaskBase) {
        this.owner = extractTaskBase;
    }

    public final Object then(Task task) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, redirect, false, 194510);
        if (result.isSupported) {
            return result.result;
        }
        return this.owner.onExtractFinished(task);
    }
}
