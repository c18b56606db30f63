// Stand-in for the com.ss.android.vesdk video engine: the segments of a recording and its files.
package com.ss.android.vesdk;

import java.util.ArrayList;
import java.util.List;

public class RecordData {
    public static final String TAG = "RecordData";

    public List<RecordSegment> segments = new ArrayList<>();
    /** The files of the whole recording: its video and its audio. */
    public String videoPath;
    public String audioPath;

    public static class RecordSegment {
        public long duration;
        public long realDuration;
        public long trimOutDuration;
        public long recordDuration;
    }
}
