/*
 * A Guava Ticker driven by SystemClock.uptimeMillis, shared through INSTANCE because the
 * constructor is private.
 */
package com.ss.android.ugc.aweme.utils;

import android.os.SystemClock;

import com.google.common.base.Ticker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.TimeUnit;

public final class UptimeTicker extends Ticker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static UptimeTicker INSTANCE = new UptimeTicker();

    private UptimeTicker() {
    }

    @Override
    public final long read() {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 199634);
        // Scales milliseconds to nanoseconds, so 1500 ms reads 1,500,000,000. Uptime stops during
        // deep sleep, so elapsed readings leave sleep out.
        return patchProxyResultProxy.isSupported ? ((Long) patchProxyResultProxy.result).longValue() : TimeUnit.MILLISECONDS.toNanos(SystemClock.uptimeMillis());
    }
}
