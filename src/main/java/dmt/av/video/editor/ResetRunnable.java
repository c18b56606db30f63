/*
 * Calls editor.reset() when run. PreviewPostRunnable posts it on the editor's handler so the reset
 * happens on that thread. A supported patch hook skips the reset.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResetRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    ResetRunnable(VideoEditorBase editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 211753).isSupported) {
            return;
        }
        editor.reset();
    }
}
