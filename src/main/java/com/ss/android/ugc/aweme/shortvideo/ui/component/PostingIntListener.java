/*
 * Wraps a VEListener.f so that each int delivered to a is forwarded through the component's
 * mainHandler instead of being handed over directly. Each time, a new IntDispatchRunnable holding
 * the wrapped listener and the code is posted. The wrapped listener therefore runs later, on the
 * handler's thread, in post order.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.vesdk.VEListener;

public final class PostingIntListener implements VEListener.f {
    public static ChangeQuickRedirect patchRedirect;
    private final CameraLogicComponent component;
    private final VEListener.f listener;

    PostingIntListener(CameraLogicComponent cameraLogicComponent, VEListener.f listener) {
        this.component = cameraLogicComponent;
        this.listener = listener;
    }

    @Override
    public final void a(int code) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code)}, this, patchRedirect, false, 181849).isSupported) {
            CameraLogicComponent cameraLogicComponent = this.component;
            VEListener.f listener = this.listener;
            ChangeQuickRedirect changeQuickRedirect = CameraLogicComponent.patchRedirect;
            if (!PatchProxy.proxy(new Object[]{listener, Integer.valueOf(code)}, cameraLogicComponent, changeQuickRedirect, false, 181901).isSupported) {
                cameraLogicComponent.mainHandler.post(new IntDispatchRunnable(listener, code));
            }
        }
    }
}
