/*
 * A Callable that loads one frame through its FrameExtractor owner's loadFrame, passing the index
 * and path fixed at construction and returning the result.
 */
package com.ss.android.ugc.aweme.tools.extract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class FrameLoadTask implements Callable {
    public static ChangeQuickRedirect redirect;
    private final Integer index;
    private final FrameExtractor owner;
    private final String path;

    FrameLoadTask(FrameExtractor frameExtractor, Integer index, String path) {
        this.owner = frameExtractor;
        this.index = index;
        this.path = path;
    }

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 194563);
        if (result.isSupported) {
            return result.result;
        }
        // Each instance carries its own index and path, so one instance per frame can be built
        // against the same owner.
        return this.owner.loadFrame(this.index, this.path);
    }
}
