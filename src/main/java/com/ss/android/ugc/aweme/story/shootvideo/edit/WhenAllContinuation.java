/*
 * Bolts continuation that runs after its preceding task and waits for every job in the list. It
 * then hands control to SaveResultContinuation on the UI thread with the editor and loading
 * dialog. It returns null at once without waiting, so the outer chain does not see the save
 * results.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog;

import java.util.ArrayList;

public final class WhenAllContinuation implements Continuation {
    public static ChangeQuickRedirect robustRedirect;
    private final StoryEditor editor;
    private final ArrayList tasks;
    private final LoadingDialog view;

    WhenAllContinuation(StoryEditor editor, ArrayList tasks, LoadingDialog view) {
        this.editor = editor;
        this.tasks = tasks;
        this.view = view;
    }

    public final Object then(Task task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, robustRedirect, false, 189632);
        if (result.isSupported) {
            return result.result;
        }
        // The editor hook receives the list, the dialog and the incoming task, so a patch can
        // replace the whole wait. Otherwise the incoming task's result is never read.
        PatchProxyResult editorResult = PatchProxy.proxy(new Object[]{tasks, view, task}, editor,
                StoryEditor.robustRedirect, false, 189707);
        if (editorResult.isSupported) {
            return editorResult.result;
        }
        // Once every save task has finished, continue on the UI thread.
        Task.whenAll(tasks).continueWith(new SaveResultContinuation(editor, view), Task.UI_THREAD_EXECUTOR);
        // An empty list completes whenAll at once, so the UI-thread continuation still runs.
        return null;
    }
}
