/*
 * Clears the exporter's background view to color 0 as a Runnable. The body runs only when neither
 * this runnable's redirect nor the TextBackgroundExporter method's redirect handles the call.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ClearBackgroundRunnable implements Runnable {

    private final TextBackgroundExporter layout;

    ClearBackgroundRunnable(TextBackgroundExporter layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false,
                190917);
        if (proxy.isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], layout, TextBackgroundExporter.patchRedirect, false,
                190933).isSupported) {
            // Color 0 has zero alpha, so the view becomes fully transparent.
            layout.backgroundView.setBackgroundColor(0);
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
