/*
 * A Kotlin one-argument function that maps a frame index to the owner FrameExtractor's
 * extractFrameAt result. It uses the path, time and frame count fixed at construction, so only the
 * index changes between calls, which suits mapping over a range of indices.
 */
package com.ss.android.ugc.aweme.tools.extract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

public final class FrameMapFunction implements Function1 {
    public static ChangeQuickRedirect redirect;
    private final int frameCount;
    private final FrameExtractor owner;
    private final String path;
    private final long timeMs;

    FrameMapFunction(FrameExtractor frameExtractor, String path, long timeMs, int frameCount) {
        this.owner = frameExtractor;
        this.path = path;
        this.timeMs = timeMs;
        this.frameCount = frameCount;
    }

    @Override
    public final Object invoke(Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, redirect, false, 194562);
        if (result.isSupported) {
            return result.result;
        }
        // The argument is cast to Integer, so any other type throws ClassCastException, while a
        // null passes through as a null index.
        return this.owner.extractFrameAt(this.path, this.timeMs, this.frameCount, (Integer) value);
    }
}
