/*
 * Calls editor.start() when run. SchedulePreviewRunnable posts it on the editor's handler so the
 * start happens on that thread. A supported patch hook replaces the call.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StartRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    StartRunnable(VideoEditorBase editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 211752).isSupported) {
            return;
        }
        editor.start();
    }
}
