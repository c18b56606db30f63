/*
 * Receives raw frames from the video editor's frame extraction and turns each one into an
 * ARGB_8888 bitmap, which it hands to a CoverCaptureCallable on the UI thread. A call with null
 * data marks the end of extraction: it stops frame fetching and logs when the number of delivered
 * covers differs from the requested count. The callback, counter and start time are passed
 * unchanged to the callable built for each frame.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import android.graphics.Bitmap;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.tools.utils.LogUtils;
import com.ss.android.vesdk.VEListener;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class FrameCaptureListener implements VEListener.GetFramesListener {
    public static ChangeQuickRedirect changeRedirect;
    private final VEVideoCoverGeneratorImpl generator;
    private final CoverGenerator.CoverCallback callback;
    private final AtomicInteger counter;
    private final long startedAt;

    FrameCaptureListener(VEVideoCoverGeneratorImpl generator, CoverGenerator.CoverCallback callback, AtomicInteger counter, long startedAt) {
        this.generator = generator;
        this.callback = callback;
        this.counter = counter;
        this.startedAt = startedAt;
    }

    @Override
    public final int onFrame(byte[] data, int len, int width, int height, float pts) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, new Integer(len), new Integer(width), new Integer(height), new Float(pts)}, this, changeRedirect, false, 171724);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // This patch hook on the generator receives every frame argument. A claimed patch supplies
        // the int to return, and no bitmap is built.
        PatchProxyResult generatorResult = PatchProxy.proxy(new Object[]{callback, counter, new Long(startedAt), data, new Integer(len), new Integer(width), new Integer(height), new Float(pts)}, generator, VEVideoCoverGeneratorImpl.changeRedirect, false, 171726);
        if (generatorResult.isSupported) {
            return ((Integer) generatorResult.result).intValue();
        }
        // 没有数据时表示取帧结束
        if (data == null) {
            generator.editor.stopGetFrames();
            if (counter.get() != generator.coverCount) {
                LogUtils.log("VEVideoCoverGeneratorImpl:cover size not correct，want"
                        + generator.coverCount + "，actually" + counter.get());
            }
            return 0;
        }

        // Data is read as width*height*4 bytes of pixels. For example, 360x640 needs 921,600
        // bytes, and copyPixelsFromBuffer throws if the buffer is shorter.
        Bitmap cover = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cover.copyPixelsFromBuffer(ByteBuffer.wrap(data));
        CoverCaptureCallable captureTask = new CoverCaptureCallable(generator, callback, counter, cover, startedAt);
        // Delivery is posted to the UI executor, and this method returns at once without waiting
        // for it.
        Task.call(captureTask, Task.UI_THREAD_EXECUTOR);
        return 0;
    }
}
