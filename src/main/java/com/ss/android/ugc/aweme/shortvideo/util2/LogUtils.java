/*
 * Writes tools log messages under the Tools-Client tag. The debug, info, warning and error methods
 * each write the same text to three sinks: AppLog2 and ToolsLogger with a numeric level, and
 * LogEmitter in the TOOLS category. logThrowable writes only to AppLog2, using getStackTraceText,
 * which shortens unknown-host failures to a bare name.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.framework.log.AppLog2;
import com.ss.android.ugc.aweme.tools.log.LogCategory;
import com.ss.android.ugc.aweme.tools.log.LogEmitter;

import java.net.UnknownHostException;

public final class LogUtils {
    public static ChangeQuickRedirect redirect;

    /**
     * The tag parameter is the message text. The tag sent to AppLog2 and ToolsLogger is always
     * Tools-Client.
     */
    public static void logDebug(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, null, redirect, true, 182864).isSupported) {
            return;
        }
        AppLog2.log(3, "Tools-Client", tag);
        ToolsLogger.log(3, "Tools-Client", tag);
        LogEmitter.debug(LogCategory.TOOLS, tag);
    }

    public static void logThrowable(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, null, redirect, true, 182863).isSupported) {
            return;
        }
        // Logged at the same numeric level as logError, but not sent to ToolsLogger or LogEmitter.
        AppLog2.log(6, "Tools-Client", getStackTraceText(throwable));
    }

    public static String getStackTraceText(Throwable throwable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, redirect, true, 182867);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Any unknown-host failure in the cause chain is reported by name only
        Throwable cause = throwable;
        // Walks getCause links starting from the throwable itself. For an IOException caused by an
        // UnknownHostException, the result is the string UnknownHostException instead of a full
        // trace. A null throwable skips the loop.
        while (cause != null) {
            if (cause instanceof UnknownHostException) {
                return "UnknownHostException";
            }
            cause = cause.getCause();
        }
        return Log.getStackTraceString(throwable);
    }

    public static void logError(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, null, redirect, true, 182866).isSupported) {
            return;
        }
        AppLog2.log(6, "Tools-Client", tag);
        ToolsLogger.log(6, "Tools-Client", tag);
        LogEmitter.error(LogCategory.TOOLS, tag);
    }

    public static void logWarning(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, null, redirect, true, 182862).isSupported) {
            return;
        }
        AppLog2.log(5, "Tools-Client", tag);
        ToolsLogger.log(5, "Tools-Client", tag);
        LogEmitter.warn(LogCategory.TOOLS, tag);
    }

    public static void logInfo(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, null, redirect, true, 182865).isSupported) {
            return;
        }
        AppLog2.log(4, "Tools-Client", tag);
        ToolsLogger.log(4, "Tools-Client", tag);
        LogEmitter.info(LogCategory.TOOLS, tag);
    }
}
