/*
 * Runnable that, when run, sends a timestamp event from the camera logic component's event source
 * through that component's event dispatcher. Two patch checks guard it in order, first this task's
 * and then the component's own posting method's, and either one can stop the dispatch.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedPostTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CameraLogicComponent component;
    /**
     * Captured at construction, so every run of the same task dispatches this same value.
     */
    private final long timestamp;

    DelayedPostTask(CameraLogicComponent cameraLogicComponent, long timestamp) {
        this.component = cameraLogicComponent;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181861).isSupported) {
            return;
        }
        CameraLogicComponent component = this.component;
        long timestamp = this.timestamp;
        // Runs the component's event posting in place, still honouring its own patch hook
        if (!PatchProxy.proxy(new Object[]{Long.valueOf(timestamp)}, component, CameraLogicComponent.changeQuickRedirect, false, 181933).isSupported) {
            component.eventDispatcher.dispatch(new TimestampEvent(component.eventSource, timestamp));
        }
    }
}
