/*
 * Runs on the UI thread to hand one captured frame bitmap to the caller's cover callback. It then
 * advances the counter shared by all frames of one extraction and records the milliseconds since
 * that extraction started. FrameCaptureListener creates one of these per frame and submits it to
 * the UI executor, so counter updates and callback calls all happen on that one thread.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class CoverCaptureCallable implements Callable {
    public static ChangeQuickRedirect changeRedirect;
    private final VEVideoCoverGeneratorImpl generator;
    private final CoverGenerator.CoverCallback callback;
    private final AtomicInteger counter;
    private final Bitmap bitmap;
    /**
     * This is the wall-clock time at which extractCovers started this extraction, shared by every
     * frame of it.
     */
    private final long startedAt;

    CoverCaptureCallable(
            VEVideoCoverGeneratorImpl generator,
            CoverGenerator.CoverCallback callback,
            AtomicInteger counter,
            Bitmap bitmap,
            long startedAt) {
        this.generator = generator;
        this.callback = callback;
        this.counter = counter;
        this.bitmap = bitmap;
        this.startedAt = startedAt;
    }

    @Override
    public final Object call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 171725);
        if (result.isSupported) {
            return result.result;
        }
        // This is the patch hook for the generator-side delivery. A claimed patch takes over the
        // callback, the counting and the timing.
        PatchProxyResult generatorResult = PatchProxy.proxy(new Object[]{callback, counter, bitmap, new Long(startedAt)}, generator, VEVideoCoverGeneratorImpl.changeRedirect, false, 171727);
        if (generatorResult.isSupported) {
            return (Void) generatorResult.result;
        }
        // The index passed is the counter value before the increment, so the first frame gets 0
        // and the second gets 1. The increment must come after the callback to keep this
        // numbering.
        callback.onCover(counter.get(), bitmap);
        counter.incrementAndGet();
        // This adds one elapsed time per delivered cover. The generator reports the whole list
        // when it is destroyed.
        generator.costTimes.add(System.currentTimeMillis() - startedAt);

        return null;

    }
}
