/*
 * Captures an EditorState and a follow-up Runnable and passes both to editor.execute when run, so
 * the pair can be posted or queued. Both are passed through exactly as given, and how the callback
 * is used is decided in VideoEditorBase.execute.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EditorState;

public final class ExecuteRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;
    private final EditorState state;
    private final Runnable callback;

    ExecuteRunnable(VideoEditorBase editor, EditorState state, Runnable runnable) {
        this.editor = editor;
        this.state = state;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A supported patch skips execute entirely, and the callback is then not handed over
        // either.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 211756).isSupported) {
            return;
        }
        editor.execute(this.state, this.callback);
    }
}
