// Stand-in for the com.ss.android.vesdk video engine: the segments of a recording and its files.
package com.ss.android.vesdk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordData {
    public static final String TAG = "RecordData";

    public List<RecordSegment> segments = new ArrayList<>();
    /** The files of the whole recording: its video and its audio. */
    public String videoPath;
    public String audioPath;
    /** The part of the recording that plays, in microseconds of the file; an end of -1 plays to the end. */
    public long playStartUs;
    public long playEndUs = -1;

    /** Sets the part that plays, [start, end] in microseconds. */
    public void a(long start, long end) {
        playStartUs = start;
        playEndUs = end;
    }

    public static class RecordSegment {
        public long duration;
        public long realDuration;
        public long trimOutDuration;
        public long recordDuration;
    }

    /** Where a recorder keeps the recording: its video file and its audio file. */
    public interface Workspace {
        File getConcatVideoFile();

        File getConcatAudioFile();
    }

    /**
     * The recording held in the workspace, one segment for its video file, lasting as long as the
     * file (ms); with withAudio its audio file too. Null when nothing was recorded there.
     */
    public static RecordData create(Workspace workspace, boolean withAudio) {
        File video = workspace == null ? null : workspace.getConcatVideoFile();
        int[] info = new int[8];
        if (video == null || VEUtils.getVideoFileInfo(video.getAbsolutePath(), info) != 0) {
            return null;
        }
        long durationMs = info[3];
        RecordData data = new RecordData();
        RecordSegment segment = new RecordSegment();
        segment.duration = durationMs;
        segment.realDuration = durationMs;
        segment.trimOutDuration = durationMs;
        segment.recordDuration = durationMs;
        data.segments.add(segment);
        data.videoPath = video.getAbsolutePath();
        File audio = withAudio ? workspace.getConcatAudioFile() : null;
        if (audio != null && audio.isFile()) {
            data.audioPath = audio.getAbsolutePath();
        }
        return data;
    }
}
