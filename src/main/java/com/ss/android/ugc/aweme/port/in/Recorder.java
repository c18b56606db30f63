/*
 * Declares a recorder's recording and paused state, exporter creation and event listener. It has
 * two nested contracts: an event callback that takes raw varargs data or a RecordEvent, and a
 * provider of height, width, bitrate, fps and rotation.
 */
package com.ss.android.ugc.aweme.port.in;

import com.ss.android.ugc.aweme.story.shootvideo.publish.export.StoryExporter;
import com.ss.android.ugc.aweme.story.shootvideo.record.base.RecordEvent;

public interface Recorder {
    boolean isRecording();
    boolean isPaused();

    StoryExporter createExporter() throws Exception;
    Recorder.EventCallback getListener();

    RecordingState getState();

    interface EventCallback {
        void onData(Object... data);
        void onEvent(RecordEvent event);
    }

    interface SizeProvider {
        int getHeight();
        int getWidth();
        int getBitrate();

        int getFps();

        int getRotation();

    }
}
