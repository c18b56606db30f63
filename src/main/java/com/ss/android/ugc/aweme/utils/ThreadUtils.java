/*
 * Thread helpers: passing a runnable to DelayUtils.post and testing for the main thread.
 */
package com.ss.android.ugc.aweme.utils;

import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ThreadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void runOnExecutor(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 199671).isSupported) {
            return;
        }
        // The runnable is wrapped as a Kotlin Function0 before posting and is not run here.
        DelayUtils.post(new RunnableAction(runnable));
    }

    public static boolean isMainThread() {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 199670);
        // True only when the current thread is the one bound to the main Looper.
        return patchProxyResultProxy.isSupported ? ((Boolean) patchProxyResultProxy.result).booleanValue() : Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
