/*
 * Adapts a Java Runnable to a Kotlin Function0, so it can go where a no-argument Kotlin function
 * is expected. invoke runs the runnable on the calling thread and returns Unit.
 */
package com.ss.android.ugc.aweme.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Runnable runnable;

    RunnableAction(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final Object invoke() {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 199668);
        if (patchProxyResultProxy.isSupported) {
            return patchProxyResultProxy.result;
        }
        // Runs the wrapped runnable and returns Unit for the Kotlin caller.
        Runnable runnable = this.runnable;
        // This second patch check uses ThreadUtils' redirect field, so a patch on ThreadUtils can
        // replace running the runnable. A null runnable throws NullPointerException at run.
        PatchProxyResult patchProxyResultProxy2 = PatchProxy.proxy(new Object[]{runnable}, null, ThreadUtils.changeQuickRedirect, true, 199669);
        if (patchProxyResultProxy2.isSupported) {
            return (Unit) patchProxyResultProxy2.result;
        }
        runnable.run();
        return Unit.INSTANCE;
    }
}
