/*
 * Runnable that publishes a zoom index and scale as a Pair on the component's zoomEvent.
 * ZoomChangeListener creates one per zoom callback and posts it to the main handler, so zoomEvent
 * observers receive the values on the handler's thread.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kotlin.Pair;

public final class PairDispatchRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final CameraLogicComponent component;
    private final int index;
    private final float scale;

    PairDispatchRunnable(CameraLogicComponent cameraLogicComponent, int index, float scale) {
        this.component = cameraLogicComponent;
        this.index = index;
        this.scale = scale;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 181853).isSupported) {
            CameraLogicComponent cameraLogicComponent = this.component;
            int index = this.index;
            float scale = this.scale;
            ChangeQuickRedirect changeQuickRedirect = CameraLogicComponent.patchRedirect;
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), Float.valueOf(scale)}, cameraLogicComponent, changeQuickRedirect, false, 181911).isSupported) {
                // The values are boxed into a Pair in index-then-scale order; for example, index 2
                // and scale 1.5f become Pair(2, 1.5f).
                cameraLogicComponent.zoomEvent.post(new Pair(Integer.valueOf(index), Float.valueOf(scale)));
            }
        }
    }
}
