/*
 * Posts a ResetRunnable onto the editor's handler so editor.reset() runs on that handler's thread
 * rather than the caller's. When handler is null, nothing is posted and the reset does not happen.
 * SchedulePreviewRunnable follows the same pattern for start.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PreviewPostRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    public PreviewPostRunnable(VideoEditorBase editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 211739).isSupported) {
            return;
        }
        VideoEditorBase editor = this.editor;
        ChangeQuickRedirect editorRedirect = VideoEditorBase.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], editor, editorRedirect, false, 211784).isSupported && editor.handler != null) {
            editor.handler.post(new ResetRunnable(editor));
        }
    }
}
