/*
 * Runnable that later calls a on the stored VEListener.f with the captured int code.
 * PostingIntListener builds one per callback and posts it to the component's main handler. A
 * static PatchProxy check on CameraLogicComponent can skip the call.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.vesdk.VEListener;

public final class IntDispatchRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final int code;
    private final VEListener.f listener;

    IntDispatchRunnable(VEListener.f listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 181850).isSupported) {
            VEListener.f listener = this.listener;
            int code = this.code;
            if (!PatchProxy.proxy(new Object[]{listener, Integer.valueOf(code)}, null, CameraLogicComponent.patchRedirect, true, 181963).isSupported) {
                listener.a(code);
            }
        }
    }
}
