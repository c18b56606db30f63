/*
 * Wraps VesdkLoader.ensureInitializedSync in a Callable so that VesdkLoader.ensureInitialized can
 * post it to the UI thread executor and block until it finishes. The call returns null unless a
 * patch redirect supplies a result.
 */
package com.ss.android.ugc.aweme.port.in;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class EnsureInitializedCallable implements Callable<Void> {
    public static ChangeQuickRedirect quickRedirect;
    private final VesdkLoader owner;

    EnsureInitializedCallable(VesdkLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Void call() throws Exception {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 154653);
        if (proxy.isSupported) {
            return (Void) proxy.result;
        }
        return owner.ensureInitializedSync();
    }
}
