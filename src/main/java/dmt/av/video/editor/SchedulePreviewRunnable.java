/*
 * Posts a StartRunnable to the editor's handler so editor.start() runs on that handler's thread,
 * after the messages already queued there. With no handler, the start is skipped without any
 * signal. The patch hooks of both this runnable and VideoEditorBase are checked before posting.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SchedulePreviewRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    public SchedulePreviewRunnable(VideoEditorBase editorBase) {
        this.editor = editorBase;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 211751).isSupported) {
            return;
        }
        VideoEditorBase editor = this.editor;
        ChangeQuickRedirect editorRedirect = VideoEditorBase.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], editor, editorRedirect, false, 211773).isSupported && editor.handler != null) {
            editor.handler.post(new StartRunnable(editor));
        }
    }
}
