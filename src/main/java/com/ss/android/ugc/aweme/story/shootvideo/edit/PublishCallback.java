/*
 * Publish listener that calls onEditFinished on the editor it was built with once the publish task
 * reports it has finished, unless a Robust patch takes over the call.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.story.shootvideo.publish.task.PublishTask;

public final class PublishCallback implements PublishTask.PublishListener {
    public static ChangeQuickRedirect robustRedirect;
    private final StoryEditor editor;

    PublishCallback(StoryEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onPublishFinished() {
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 189631).isSupported) {
            return;
        }
        editor.onEditFinished();
    }
}
