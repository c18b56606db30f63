/*
 * A singleton ThreadFactory that returns new, unstarted threads named sdk-synthetise, unless one
 * of two patch points supplies the thread.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ThreadFactory;

public final class SynthetiseThreadFactory implements ThreadFactory {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The private constructor makes this the only instance.
     */
    static final ThreadFactory INSTANCE = new SynthetiseThreadFactory();

    private SynthetiseThreadFactory() {
    }

    public final Thread newThread(Runnable runnable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{runnable}, this, patchRedirect, false, 170864);
        if (proxyResult.isSupported) {
            return (Thread) proxyResult.result;
        }
        // This is a second, static patch point under Synthetiser.patchRedirect, so a patch there
        // can provide the thread instead.
        PatchProxyResult factoryResult = PatchProxy.proxy(new Object[]{runnable}, null, Synthetiser.patchRedirect, true, 170870);
        if (factoryResult.isSupported) {
            return (Thread) factoryResult.result;
        }
        Thread thread = new Thread(runnable);
        // Every thread gets the same name, so thread names don't tell these threads apart.
        thread.setName("sdk-synthetise");
        return thread;
    }
}
