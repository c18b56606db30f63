/*
 * Supplies a RecordComponentRegistrar through one shared ServiceProvider instance. The private
 * constructor makes INSTANCE the only object of this class created here.
 */
package com.ss.android.ugc.aweme.dmt_integration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.framework.services.ServiceProvider;
import com.ss.android.ugc.aweme.record.RecordComponentRegistrar;

public final class RecordServiceProvider implements ServiceProvider {
    public static ChangeQuickRedirect patchRedirect;
    static final ServiceProvider INSTANCE = new RecordServiceProvider();

    private RecordServiceProvider() {
    }

    public final Object get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 90654);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Not cached: each call builds a separate registrar unless the PatchProxy redirect
        // supplies the result.
        return new RecordComponentRegistrar();
    }
}
