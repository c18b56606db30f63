/*
 * Reports whether the context's configuration lays views out right to left.
 */
package com.ss.android.ugc.aweme.utils;

import android.content.Context;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RtlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isRtl(Context context) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 199436);
        // A null context or an API level below 17, which lacks Configuration.getLayoutDirection,
        // gives false. Otherwise direction 1, View.LAYOUT_DIRECTION_RTL, gives true.
        return patchProxyResultProxy.isSupported ? ((Boolean) patchProxyResultProxy.result).booleanValue() : (context == null || Build.VERSION.SDK_INT < 17 || context.getResources().getConfiguration().getLayoutDirection() != 1) ? false : true;
    }
}
