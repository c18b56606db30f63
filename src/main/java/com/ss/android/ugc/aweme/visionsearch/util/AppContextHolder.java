/*
 * Static holder for a Context; getAppContext returns whatever appContext holds, null until it is
 * assigned.
 */
package com.ss.android.ugc.aweme.visionsearch.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class AppContextHolder {
    public static Context appContext;
    public static ChangeQuickRedirect patchRedirect;

    public static Context getAppContext() {
        return appContext;
    }
}
