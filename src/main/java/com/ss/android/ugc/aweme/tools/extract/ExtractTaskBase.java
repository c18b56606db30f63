package com.ss.android.ugc.aweme.tools.extract;

import android.content.Context;

import bolts.Task;

import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;
import com.ss.android.vesdk.VEUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared part of the frame extractors: the frames model they fill, the listener told when they are
 * done, and the queue of video paths ({@link #setVideoPath}) that {@link #startExtract} takes
 * frames from, one path after another on one background thread.
 */
public abstract class ExtractTaskBase implements FrameExtractContract {
    /** One frame is taken every this many milliseconds. */
    static final int FRAME_INTERVAL_MS = 500;

    protected final Context context;
    protected ExtractFramesModel framesModel = new ExtractFramesModel();
    private FrameExtractContract.ResultListener listener;
    private final List<String> pendingPaths = new ArrayList<>();
    private ScheduledExecutorService scheduler;
    private boolean loading;
    private boolean completed;

    protected ExtractTaskBase(Context context) {
        this.context = context;
        framesModel.extractFramesDir = ExtractPaths.framesDir;
    }

    /** The sources frames are taken from. */
    abstract List<ExtractSegment> getSegments();

    /** True when there is anything to take frames from. */
    boolean canExtract() {
        List<ExtractSegment> segments = getSegments();
        return segments != null && !segments.isEmpty();
    }

    public void start(FrameExtractContract.ResultListener resultListener) {
        startWithListener(resultListener);
    }

    @Override
    public void startWithListener(FrameExtractContract.ResultListener resultListener) {
        this.listener = resultListener;
        showLoading();
    }

    @Override
    public void bindModel(ExtractFramesModel extractFramesModel) {
        this.framesModel = extractFramesModel;
    }

    @Override
    public ExtractFramesModel getFramesModel() {
        return framesModel;
    }

    @Override
    public void setVideoPath(String videoPath) {
        synchronized (pendingPaths) {
            pendingPaths.add(videoPath);
        }
    }

    @Override
    public void notifyComplete(boolean completed) {
        this.completed = completed;
        hideLoading();
    }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void hideLoading() {
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Takes frames from every queued path, in order; the listener hears once all are done. */
    @Override
    public void startExtract() {
        List<String> paths;
        synchronized (pendingPaths) {
            if (pendingPaths.isEmpty()) {
                return;
            }
            paths = new ArrayList<>(pendingPaths);
            pendingPaths.clear();
        }
        if (scheduler == null) {
            scheduler = SchedulerHolder.createScheduler();
        }
        Task<Object> task = Task.forResult(null);
        for (final String path : paths) {
            task = task.onSuccessTask(t -> Task.call(new FrameExtractTask(this, path), scheduler));
        }
        task.continueWith(new ExtractCompletion(this));
    }

    /** Takes a frame every {@link #FRAME_INTERVAL_MS} over the whole video at path. */
    Object extractFromVideo(String path) throws Exception {
        int[] info = new int[10];
        if (VEUtils.getVideoFileInfo(path, info) != 0) {
            throw new IllegalArgumentException("cannot read video " + path);
        }
        return saveFrames(new ExtractSegment(path, 0L, info[3]), "video" + Math.abs(path.hashCode()) + "_",
                ExtractFrameConfig.frameSizes[0]);
    }

    final Object onExtractFinished(Task task) {
        boolean ok = !task.isFaulted() && !task.isCancelled();
        notifyComplete(ok);
        if (listener != null) {
            listener.onResult(ok);
        }
        return null;
    }

    /**
     * Saves a frame of the segment every {@link #FRAME_INTERVAL_MS} into the frames directory,
     * named from prefix, adds them to the model's last segment, and answers their paths.
     */
    final List<String> saveFrames(ExtractSegment segment, String prefix, int size) {
        int count = (int) (segment.duration / FRAME_INTERVAL_MS);
        int[] times = new int[count];
        for (int i = 0; i < count; i++) {
            times[i] = (int) (segment.start + (long) i * FRAME_INTERVAL_MS);
        }
        String dir = ExtractPaths.framesDir;
        List<String> saved = new ArrayList<>();
        File[] stale = new File(dir).listFiles((d, name) -> name.startsWith(prefix));
        if (stale != null) {
            for (File old : stale) {
                old.delete();
            }
        }
        if (count == 0 || VEUtils.saveVideoFrames(segment.path, times, size, -1, false, dir, prefix, 1) != 0) {
            return saved;
        }
        File[] files = new File(dir).listFiles((d, name) -> name.startsWith(prefix));
        if (files != null) {
            // prefix + index: the shorter name is the earlier frame
            Arrays.sort(files, (a, b) -> a.getName().length() != b.getName().length()
                    ? a.getName().length() - b.getName().length() : a.getName().compareTo(b.getName()));
            for (File file : files) {
                saved.add(file.getAbsolutePath());
                framesModel.addFrameAtLastSegment(file.getAbsolutePath());
            }
        }
        return saved;
    }
}
