/*
 * Produces a fixed number of cover frames from a video editor, spaced evenly over the video
 * duration, and delivers them through a callback on the UI thread. extractCovers caches the
 * duration and frame offsets on first use, then starts a background FrameExtractCallable. Frames
 * flow through FrameCaptureListener and then CoverCaptureCallable, which share a counter and
 * append delivery times to costTimes. The generator observes its lifecycle owner; on destroy it
 * stops frame fetching and reports the collected times under the event tag.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.asve.editor.VideoEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 视频封面生成
 */
public class VEVideoCoverGeneratorImpl implements LifecycleObserver, CoverGenerator {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * CoverCaptureCallable fills this on the UI thread, one entry per delivered cover, and
     * onDestroy reads it.
     */
    List<Long> costTimes = new ArrayList<>();
    VideoEditor editor;
    /**
     * This is the requested cover count. It sets the size of frameOffsets and is the total
     * FrameCaptureListener checks at the end.
     */
    int coverCount;
    protected int duration;
    private final String logTag = "VEVideoCoverGeneratorImpl";
    /**
     * The offsets are computed on the first extractCovers and reused by every later call.
     */
    private int[] frameOffsets;
    private String eventTag;

    public VEVideoCoverGeneratorImpl(VideoEditor editor, LifecycleOwner owner, int requestCount, String eventTag) {
        // Registering with the owner's lifecycle is what makes onDestroy run when the owner is
        // destroyed.
        owner.getLifecycle().addObserver(this);
        this.editor = editor;
        this.coverCount = requestCount;
        this.eventTag = eventTag;
    }

    @Override
    public final int getCoverCount() {
        return this.coverCount;
    }

    @Override
    public final void extractCovers(int startMs, int endMs, CoverCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(startMs), new Integer(endMs), callback}, this, changeRedirect, false, 171734).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 171732).isSupported) {
            // The duration is fetched only while it is not positive. If the editor reports 0,
            // every offset is 0, and those offsets stay cached.
            if (this.duration <= 0) {
                this.duration = editor.getDuration();
            }
            if (frameOffsets == null) {
                frameOffsets = computeFrameOffsets(duration, coverCount);
            }
        }

        if (PatchProxy.proxy(new Object[]{frameOffsets, Integer.valueOf(startMs), Integer.valueOf(endMs), callback}, this, changeRedirect, false, 171730).isSupported) {
            return;
        }

        // A fresh counter is made for each call and shared by every frame of this extraction. It
        // supplies cover indices starting at 0.
        final AtomicInteger generated = new AtomicInteger(0);
        // 起止时间只保留其中一个
        if (endMs > startMs && startMs != -1) {
            endMs = -1;
        } else if (endMs != -1) {
            startMs = -1;
        }
        Task.callInBackground(new FrameExtractCallable(this, frameOffsets, startMs, endMs, callback, generated, System.currentTimeMillis()));
    }

    public int[] computeFrameOffsets(int duration, int coverCount) {
        int[] offsets = new int[coverCount];
        // Integer division spaces the frames from 0, so duration 10000 with 4 covers gives step
        // 2500 and offsets 0, 2500, 5000, 7500. A coverCount of 0 throws ArithmeticException.
        int step = duration / coverCount;
        for (int i = 0; i < coverCount; i++) {
            offsets[i] = step * i;
        }
        return offsets;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 171729).isSupported) {
            return;
        }
        // Any extraction still running is stopped before the times collected so far are reported.
        editor.stopGetFrames();
        com.ss.android.ugc.aweme.shortvideo.mob.CoverCostReporter.report(costTimes, eventTag);
    }
}
