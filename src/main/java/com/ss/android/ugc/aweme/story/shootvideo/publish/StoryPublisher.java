package com.ss.android.ugc.aweme.story.shootvideo.publish;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

/**
 * Publishes the story being edited: model is the edit that is published, which the save steps
 * add the image stickers (text, paint, poi) to.
 */
public final class StoryPublisher {
    public static ChangeQuickRedirect robustRedirect;
    public final EditSession model;

    public StoryPublisher(EditSession model) {
        this.model = model;
    }
}
