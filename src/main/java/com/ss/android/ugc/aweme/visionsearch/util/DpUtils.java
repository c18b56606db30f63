/*
 * Converts dp to whole pixels using the density of the context kept in AppContextHolder, unless
 * the patch hook answers first.
 */
package com.ss.android.ugc.aweme.visionsearch.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DpUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static int dpToPx(double d) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Double.valueOf(d)}, null, patchRedirect, true, 202089);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (AppContextHolder.getAppContext() == null || AppContextHolder.getAppContext().getResources() == null || AppContextHolder.getAppContext().getResources().getDisplayMetrics() == null) {
            return 0;
        } else {
            // Rounds half up for positive input: 4.5dp at density 3.0 gives 13.5 + 0.5 = 14.
            return (int) ((d * ((double) AppContextHolder.getAppContext().getResources().getDisplayMetrics().density)) + 0.5d);
        }
    }
}
