package com.ss.android.ugc.aweme.story.shootvideo.publish.export;

/** Exports a recorded story (Recorder.createExporter). */
public interface StoryExporter {
}
