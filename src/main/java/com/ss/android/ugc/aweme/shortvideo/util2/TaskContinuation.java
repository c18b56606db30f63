/*
 * Bolts Continuation that hands the finished task's result to a captured Function1 and returns
 * what that function returns, cast to Unit.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskContinuation implements Continuation {
    public static ChangeQuickRedirect redirect;
    private final Function1 callback;

    TaskContinuation(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, redirect, false, 182491);
        if (result.isSupported) {
            return result.result;
        }
        Function1 callback = this.callback;
        PatchProxyResult loaderResult = PatchProxy.proxy(new Object[]{callback, task}, null, EffectStickerLoader.patchRedirect, true, 182517);
        if (loaderResult.isSupported) {
            return (Unit) loaderResult.result;
        }
        // The callback must return Unit or null, or the cast throws. ResultHandler, for example,
        // returns Unit.INSTANCE.
        return (Unit) callback.invoke(task.getResult());
    }
}
