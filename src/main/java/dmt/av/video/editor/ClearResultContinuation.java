/*
 * Bolts continuation that clears the editor's liveData by setting it to null once the preceding
 * task has finished. The task itself is passed only to the patch hooks and never read here, so the
 * value is cleared the same way whatever the task produced.
 */
package dmt.av.video.editor;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ClearResultContinuation implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    ClearResultContinuation(VideoEditorBase editor) {
        this.editor = editor;
    }

    @Override
    public final Object then(Task task) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, redirect, false, 211758);
        if (result.isSupported) {
            return result.result;
        }
        VideoEditorBase editor = this.editor;
        ChangeQuickRedirect editorRedirect = VideoEditorBase.changeQuickRedirect;
        // A patch on the editor side can return its own Void result and leave liveData as it was.
        PatchProxyResult editorResult = PatchProxy.proxy(new Object[]{task}, editor, editorRedirect, false, 211802);
        if (editorResult.isSupported) {
            return (Void) editorResult.result;
        }
        // The clear runs on whatever executor the continuation was attached with; null is returned
        // as the continuation's Void result.
        editor.liveData.setValue(null);
        return null;
    }
}
