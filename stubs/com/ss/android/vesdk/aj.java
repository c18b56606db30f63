// Stand-in for the com.ss.android.vesdk video engine's camera recorder (the callers name it aj):
// no camera device, renderer or encoder runs here. It opens and closes a pretend camera and takes
// a preview surface (once both are there, the frame listener hears the first frame), keeps the
// zoom, filter, beauty and effect settings in memory, and records by the clock: each start and
// stop makes a segment lasting the time between them divided by the speed, written as a file into
// the workspace folder; concat joins the segments into the video file asked for. Listeners are told
// on the looper of the thread that made the recorder.
package com.ss.android.vesdk;

import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class aj {
    public static final int ERROR_STATE = -1;

    /** Told of the frames the camera renders, while a() answers that it wants them. */
    public interface f {
        boolean a();

        void a(EGLContext context, int textureId, int format, int width, int height, long timestampUs);
    }

    /** Told of a zoom change: the camera and its zoom ratio. */
    public interface n {
        void a(int cameraIndex, float zoom);
    }

    private final File workspace;
    private final Handler handler;
    private final int previewWidth;
    private final int previewHeight;
    private int cameraIndex;
    private boolean cameraOpen;
    private Surface surface;
    private f frameListener;
    private n zoomListener;
    private float zoom = 1f;
    private final float maxZoom = 8f;
    private String leftFilter;
    private String rightFilter;
    private float filterPosition = 1f;
    private final Map<Integer, Float> beauty = new HashMap<>();
    private String effectPath;
    private final List<File> segmentFiles = new ArrayList<>();
    private final List<Long> segmentDurations = new ArrayList<>();
    private long recordStart = -1;
    private float speed = 1f;

    /** A recorder keeping its segments in the workspace folder, previewing width by height. */
    public aj(String workspacePath, int previewWidth, int previewHeight) {
        workspace = new File(workspacePath);
        Looper looper = Looper.myLooper();
        handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    public int openCamera(int cameraIndex) {
        this.cameraIndex = cameraIndex;
        cameraOpen = true;
        zoom = 1f;
        showFirstFrame();
        return 0;
    }

    /** Closes the camera; a recording under way stops first. */
    public void closeCamera() {
        if (recordStart >= 0) {
            stopRecord();
        }
        cameraOpen = false;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public void setPreviewSurface(Surface surface) {
        this.surface = surface;
        showFirstFrame();
    }

    public void setOnFrameAvailableListener(f listener) {
        frameListener = listener;
        showFirstFrame();
    }

    private void showFirstFrame() {
        final f listener = frameListener;
        if (!cameraOpen || surface == null || listener == null || !listener.a()) {
            return;
        }
        final long timestampUs = SystemClock.elapsedRealtime() * 1000;
        handler.post(() -> {
            if (frameListener == listener && cameraOpen) {
                listener.a(null, 0, 0, previewWidth, previewHeight, timestampUs);
            }
        });
    }

    public void setZoomListener(n listener) {
        zoomListener = listener;
    }

    /** Sets the zoom ratio, kept from 1 to the camera's most; the zoom listener hears it. */
    public void zoom(float ratio) {
        if (!cameraOpen) {
            return;
        }
        zoom = Math.max(1f, Math.min(maxZoom, ratio));
        final float value = zoom;
        final n listener = zoomListener;
        if (listener != null) {
            handler.post(() -> listener.a(cameraIndex, value));
        }
    }

    public float getZoom() {
        return zoom;
    }

    /** The two filter files shown, meeting at position (a part of the width). */
    public void setFilter(String left, String right, float position) {
        leftFilter = left;
        rightFilter = right;
        filterPosition = Math.max(0f, Math.min(1f, position));
    }

    public String getFilter() {
        return filterPosition >= 1f || rightFilter == null ? leftFilter : rightFilter;
    }

    public void setBeautyIntensity(int type, float intensity) {
        beauty.put(type, intensity);
    }

    public float getBeautyIntensity(int type) {
        Float value = beauty.get(type);
        return value == null ? 0f : value;
    }

    public void switchEffect(String path) {
        effectPath = path;
    }

    public String getEffect() {
        return effectPath;
    }

    /** Starts a segment recorded at the speed given; an error while the camera is closed or a
     * segment is under way. */
    public int startRecord(float speed) {
        if (!cameraOpen || recordStart >= 0 || speed <= 0) {
            return ERROR_STATE;
        }
        this.speed = speed;
        recordStart = SystemClock.elapsedRealtime();
        return 0;
    }

    public boolean isRecording() {
        return recordStart >= 0;
    }

    /** Ends the segment under way and writes its file: the whole recorded time (ms) after it. */
    public long stopRecord() {
        if (recordStart < 0) {
            return ERROR_STATE;
        }
        long duration = (long) ((SystemClock.elapsedRealtime() - recordStart) / speed);
        recordStart = -1;
        File file = new File(workspace, "segment_" + segmentFiles.size() + ".mp4");
        if (!write(file, null)) {
            return ERROR_STATE;
        }
        segmentFiles.add(file);
        segmentDurations.add(duration);
        return getEndFrameTime();
    }

    /** The time recorded (ms), the segment under way included. */
    public long getEndFrameTime() {
        long total = 0;
        for (long d : segmentDurations) {
            total += d;
        }
        if (recordStart >= 0) {
            total += (long) ((SystemClock.elapsedRealtime() - recordStart) / speed);
        }
        return total;
    }

    public int getSegmentCount() {
        return segmentFiles.size();
    }

    /** Drops the last segment and its file. */
    public int deleteLastFrag() {
        if (segmentFiles.isEmpty() || recordStart >= 0) {
            return ERROR_STATE;
        }
        segmentFiles.remove(segmentFiles.size() - 1).delete();
        segmentDurations.remove(segmentDurations.size() - 1);
        return 0;
    }

    /** Joins the segments into videoPath (and an audio file at audioPath when one is asked). */
    public int concat(String videoPath, String audioPath) {
        if (segmentFiles.isEmpty() || recordStart >= 0) {
            return ERROR_STATE;
        }
        if (!write(new File(videoPath), segmentFiles)) {
            return ERROR_STATE;
        }
        return audioPath == null || write(new File(audioPath), null) ? 0 : ERROR_STATE;
    }

    private static boolean write(File to, List<File> parts) {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(to)) {
            if (parts != null) {
                byte[] buf = new byte[16384];
                for (File part : parts) {
                    try (InputStream in = new FileInputStream(part)) {
                        for (int r; (r = in.read(buf)) > 0; ) {
                            os.write(buf, 0, r);
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
