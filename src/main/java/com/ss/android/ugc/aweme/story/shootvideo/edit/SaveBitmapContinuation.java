/*
 * Bolts continuation that writes the bitmap produced by the preceding task to the edit model's
 * output file as a JPEG at quality 100. It then recycles the bitmap and returns whether the save
 * succeeded.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.utils.BitmapUtils;

import java.io.File;

public final class SaveBitmapContinuation implements Continuation {
    public static ChangeQuickRedirect robustRedirect;
    private final StoryEditor editor;

    SaveBitmapContinuation(StoryEditor editor) {
        this.editor = editor;
    }

    public final Object then(Task task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, robustRedirect, false, 189634);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult editorResult = PatchProxy.proxy(new Object[]{task}, editor, StoryEditor.robustRedirect,
                false, 189689);
        if (editorResult.isSupported) {
            return (Boolean) editorResult.result;
        }
        // A faulted task or a null bitmap yields Boolean.FALSE, and no file is written.
        if (!task.isFaulted() && task.getResult() != null) {
            boolean saved = BitmapUtils.saveBitmap((Bitmap) task.getResult(),
                    new File(editor.editModel.getOutputFile()), 100, Bitmap.CompressFormat.JPEG);
            // The bitmap is recycled whether or not the save succeeded, so later continuations
            // must not use the preceding task's result.
            BitmapUtils.recycleBitmap((Bitmap) task.getResult());
            return saved;
        }
        return Boolean.FALSE;
    }
}
