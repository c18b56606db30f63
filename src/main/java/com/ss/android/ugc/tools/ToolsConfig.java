package com.ss.android.ugc.tools;

import android.content.pm.ApplicationInfo;

import com.ss.android.ugc.aweme.port.in.AppContextHolder;

/**
 * The tools' build settings: a debuggable application counts as a debug build.
 */
public final class ToolsConfig {
    private ToolsConfig() {
    }

    /** The tools' style settings, as the panels read them from {@link Provider}. */
    public static final class Config {
        /** Whether item names take the shared text style (12sp) rather than the plain one (11sp). */
        public boolean useNewTextStyle;
    }

    public static final class Provider {
        private static final Config CONFIG = new Config();

        private Provider() {
        }

        public static Config getConfig() {
            return CONFIG;
        }
    }

    public static boolean isDebug() {
        return (AppContextHolder.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
