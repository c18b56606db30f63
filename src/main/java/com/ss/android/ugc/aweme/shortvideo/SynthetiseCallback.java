/*
 * A Guava FutureCallback that logs how a synthetise future ended through SynthetiseLogger. On
 * success it logs the output path and, when a path exists, that file's size in bytes; on failure
 * it logs the full stack trace.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class SynthetiseCallback implements FutureCallback<SynthetiseResult> {
    public static ChangeQuickRedirect patchRedirect;
    final Synthetiser synthetiser;

    SynthetiseCallback(Synthetiser synthetiser) {
        this.synthetiser = synthetiser;
    }

    public final void onSuccess(SynthetiseResult result) {
        // When a patch claims this call, nothing is logged.
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 170865).isSupported) {
            return;
        }
        // String concatenation prints "null" for a null outputFile, so this line is logged in
        // every case.
        SynthetiseLogger.getInstance().log("synthetise success " + result.outputFile);
        if (result.outputFile != null) {
            // File.length returns 0 for a file that does not exist, so a size of 0 can also mean
            // the output is missing.
            SynthetiseLogger.getInstance().log(" size: " + new File(result.outputFile).length());
            return;
        }
        SynthetiseLogger.getInstance().log("output file == null");
    }

    public final void onFailure(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, patchRedirect, false, 170866).isSupported) {
            return;
        }
        // The failure is logged with its stack trace.
        SynthetiseLogger.getInstance().log("synthetise failed\n" + Throwables.getStackTraceAsString(th));
    }
}
