package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import android.view.View;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog;

/**
 * Exports the background of a text story page: the page's background view is drawn at the video
 * size on the main thread, written as PNG off it, and then, back on the main thread, the loading
 * dialog is dismissed and the exporter's own background view turns transparent.
 */
public class TextBackgroundExporter {
    public static ChangeQuickRedirect patchRedirect;

    final StoryTextRecordLayout recordView;
    final View backgroundView;

    public TextBackgroundExporter(StoryTextRecordLayout recordView, View backgroundView) {
        this.recordView = recordView;
        this.backgroundView = backgroundView;
    }

    /** Writes the page's background to path; the task gives whether it was written. */
    public Task<Object> export(LoadingDialog dialog, String path) {
        return Task.call(new BackgroundBitmapCallable(this), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BitmapSaveContinuation(path), Task.BACKGROUND_EXECUTOR)
                .continueWith(new TextLayerContinuation(this, dialog, path), Task.UI_THREAD_EXECUTOR);
    }

    Object onSaveFinished(LoadingDialog dialog, String path, Task task) {
        if (dialog != null) {
            dialog.dismiss();
        }
        backgroundView.post(new ClearBackgroundRunnable(this));
        return task.getResult();
    }
}
