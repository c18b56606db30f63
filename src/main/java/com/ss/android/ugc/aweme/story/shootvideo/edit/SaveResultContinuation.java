package com.ss.android.ugc.aweme.story.shootvideo.edit;

import bolts.Continuation;
import bolts.Task;

import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog;

/**
 * Runs on the UI thread once every save task of the story editor has finished: the loading dialog
 * goes, and the edit is finished unless a save failed (then the editor stays open).
 */
public final class SaveResultContinuation implements Continuation {
    private final StoryEditor editor;
    private final LoadingDialog view;

    SaveResultContinuation(StoryEditor editor, LoadingDialog view) {
        this.editor = editor;
        this.view = view;
    }

    public final Object then(Task task) {
        if (view != null) {
            new DialogDismissRunnable(view).run();
        }
        if (!task.isFaulted() && !task.isCancelled()) {
            editor.onEditFinished();
        }
        return null;
    }
}
