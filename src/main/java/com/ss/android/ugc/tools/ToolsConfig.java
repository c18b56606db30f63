package com.ss.android.ugc.tools;

import android.content.pm.ApplicationInfo;

import com.ss.android.ugc.aweme.port.in.AppContextHolder;

/**
 * The tools' build settings: a debuggable application counts as a debug build.
 */
public final class ToolsConfig {
    private ToolsConfig() {
    }

    public static boolean isDebug() {
        return (AppContextHolder.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
