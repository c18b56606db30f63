/*
 * Singleton Kotlin one-argument function that ignores its argument and returns null, unless a hot
 * patch supplies another result.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

public final class NullFunction implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    static final Function1 INSTANCE = new NullFunction();

    private NullFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 181864);
        if (result.isSupported) {
            return result.result;
        }
        return null;
    }
}
