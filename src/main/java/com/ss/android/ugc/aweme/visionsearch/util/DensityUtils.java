/*
 * Converts dp to pixels with the context's display density, unless the patch hook supplies the
 * result.
 */
package com.ss.android.ugc.aweme.visionsearch.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DensityUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static float dpToPx(Context context, float f) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, Float.valueOf(f)}, null, patchRedirect, true, 202086);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        // Adds 0.5 but returns a float, so callers must truncate to get rounding: at density 2.0,
        // 12.3dp gives 25.1.
        return (f * context.getResources().getDisplayMetrics().density) + 0.5f;
    }
}
