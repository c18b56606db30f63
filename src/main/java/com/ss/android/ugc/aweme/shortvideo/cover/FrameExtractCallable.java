/*
 * Runs on a background thread to start frame extraction on the generator's editor for the given
 * offsets and time bounds. It picks the extraction mode from the EnableVeCoverEffect setting,
 * NORMAL when on and NOEFFECT when off, unless a patch supplies one. It registers a
 * FrameCaptureListener carrying the callback, the shared counter and the start time. After
 * getFrames returns, the call returns null; covers arrive later through the listener and are
 * counted on the UI thread.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.property.EnableVeCoverEffect;
import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.vesdk.VEEditor;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class FrameExtractCallable implements Callable {
    public static ChangeQuickRedirect changeRedirect;
    private final VEVideoCoverGeneratorImpl generator;
    /**
     * These are the millisecond offsets computed by the generator, one per requested cover.
     */
    private final int[] frameOffsets;
    /**
     * Only one of startTime and endTime carries a bound; extractCovers sets the other to -1 before
     * building this callable.
     */
    private final int startTime;
    private final int endTime;
    private final CoverGenerator.CoverCallback callback;
    private final AtomicInteger counter;
    private final long startedAt;

    FrameExtractCallable(
            VEVideoCoverGeneratorImpl generator,
            int[] frameOffsets,
            int startTime,
            int endTime,
            CoverGenerator.CoverCallback callback,
            AtomicInteger counter,
            long startedAt) {
        this.generator = generator;
        this.frameOffsets = frameOffsets;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
        this.counter = counter;
        this.startedAt = startedAt;
    }

    @Override
    public final Object call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 171723);
        if (result.isSupported) {
            return result.result;
        }
        // This is the generator-side patch hook for the extraction step. When it is claimed,
        // getFrames is never called.
        PatchProxyResult generatorResult = PatchProxy.proxy(new Object[]{frameOffsets, Integer.valueOf(startTime), Integer.valueOf(endTime), callback, counter, new Long(startedAt)}, generator, VEVideoCoverGeneratorImpl.changeRedirect, false, 171733);
        if (generatorResult.isSupported) {
            return (Void) generatorResult.result;
        }
        VEEditor.GetFramesMode mode;
        VideoEditor videoEditor = generator.editor;
        // The mode lookup can also be patched. In that case the patched mode is used and the
        // setting is not read.
        PatchProxyResult modeResult = PatchProxy.proxy(new Object[0], generator, VEVideoCoverGeneratorImpl.changeRedirect, false, 171731);
        if (modeResult.isSupported) {
            mode = (VEEditor.GetFramesMode) modeResult.result;
        } else if (EnableVeCoverEffect.getValue()) {
            mode = VEEditor.GetFramesMode.GET_FRAMES_MODE_NORMAL;
        } else {
            mode = VEEditor.GetFramesMode.GET_FRAMES_MODE_NOEFFECT;
        }

        FrameCaptureListener frameCaptureListener = new FrameCaptureListener(generator, callback, counter, startedAt);
        // The listener receives each frame and then a final call with null data, which stops
        // fetching.
        videoEditor.getFrames(frameOffsets, startTime, endTime, mode, frameCaptureListener);

        return null;
    }
}
