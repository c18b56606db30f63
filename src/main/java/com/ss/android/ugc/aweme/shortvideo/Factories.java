/*
 * Supplies the ServiceProvider: create returns a new DefaultServiceProvider on each call, unless
 * the patch hook reports handling the call, in which case the hook's result is returned.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class Factories {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ServiceProvider create() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 170392);
        if (proxy.isSupported) {
            return (ServiceProvider) proxy.result;
        }
        return new DefaultServiceProvider();
    }
}
