// Stand-in for the com.ss.android.vesdk video engine's camera recorder, as the callers name it (aj).
// No camera, renderer or encoder runs here. It records segments on the clock: a segment runs from
// startRecord to stopRecord (SystemClock.uptimeMillis), lasts that time divided by the speed it is
// recorded at, and on stop is written to the file it was given (a few bytes naming its length: no
// frames); deleteLastFrag deletes the last segment and its file. The listener types are what the
// callers implement; the record page's camera view tells its frame listener of its first frame.
package com.ss.android.vesdk;

import android.opengl.EGLContext;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class aj {
    public static final int OK = 0;
    public static final int ERROR_STATE = -105;
    public static final int ERROR_FILE = -100;

    /** Told of the frames the camera renders, while a() answers that it wants them. */
    public interface f {
        boolean a();

        void a(EGLContext context, int textureId, int format, int width, int height, long timestampUs);
    }

    /** Told of a zoom change: the camera and its zoom ratio. */
    public interface n {
        void a(int cameraIndex, float zoom);
    }

    /** A recorded segment: its file and how long it plays, in ms. */
    public static final class Segment {
        public final String path;
        public final long duration;

        Segment(String path, long duration) {
            this.path = path;
            this.duration = duration;
        }
    }

    private final List<Segment> segments = new ArrayList<>();
    private String path;
    private double speed;
    private long startTime = -1;

    /** Starts a segment into the file at path, recorded at speed (2: twice as fast as it plays). */
    public int startRecord(String path, double speed) {
        if (startTime >= 0 || path == null || speed <= 0) {
            return ERROR_STATE;
        }
        this.path = path;
        this.speed = speed;
        startTime = SystemClock.uptimeMillis();
        return OK;
    }

    public boolean isRecording() {
        return startTime >= 0;
    }

    /** Ends the segment under way and writes its file; an error when none runs or it cannot be written. */
    public int stopRecord() {
        if (startTime < 0) {
            return ERROR_STATE;
        }
        long duration = Math.round((SystemClock.uptimeMillis() - startTime) / speed);
        startTime = -1;
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(("segment " + duration + " ms").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return ERROR_FILE;
        }
        segments.add(new Segment(path, duration));
        return OK;
    }

    /** The segments recorded, in order. */
    public List<Segment> getSegments() {
        return Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** Deletes the last segment and its file; an error when there is none. */
    public int deleteLastFrag() {
        if (segments.isEmpty()) {
            return ERROR_STATE;
        }
        new File(segments.remove(segments.size() - 1).path).delete();
        return OK;
    }
}
