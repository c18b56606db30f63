/*
 * Receives zoom callbacks with an index and a scale and re-posts them to the component's
 * mainHandler as a PairDispatchRunnable, which publishes them on zoomEvent. The calling thread
 * does not wait for observers. PatchProxy checks on this listener and on the component can drop
 * the update.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.vesdk.aj;

public final class ZoomChangeListener implements aj.n {
    public static ChangeQuickRedirect patchRedirect;
    private final CameraLogicComponent component;

    ZoomChangeListener(CameraLogicComponent cameraLogicComponent) {
        this.component = cameraLogicComponent;
    }

    @Override
    public final void a(int index, float scale) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), Float.valueOf(scale)}, this, patchRedirect, false, 181855).isSupported) {
            CameraLogicComponent cameraLogicComponent = this.component;
            ChangeQuickRedirect changeQuickRedirect = CameraLogicComponent.patchRedirect;
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), Float.valueOf(scale)}, cameraLogicComponent, changeQuickRedirect, false, 181928).isSupported) {
                cameraLogicComponent.mainHandler.post(new PairDispatchRunnable(cameraLogicComponent, index, scale));
            }
        }
    }
}
