package com.ss.android.ugc.aweme.story.shootvideo.publish.task;

/**
 * The story's publish task; its listener hears when the publish has finished.
 */
public final class PublishTask {
    public interface PublishListener {
        void onPublishFinished();
    }
}
