/*
 * Holds an editor and an EditorState fixed at construction, and hands that same state to
 * VideoEditorBase.applyState each time it runs, so applying a state can be posted or queued as a
 * plain Runnable.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EditorState;

public final class ApplyStateRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;
    private final EditorState state;

    public ApplyStateRunnable(VideoEditorBase editorBase, EditorState editorState) {
        this.editor = editorBase;
        this.state = editorState;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the static patch hook reports this call as supported, run returns here and
        // applyState is never called.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 211754).isSupported) {
            return;
        }
        editor.applyState(this.state);
    }
}
