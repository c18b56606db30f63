/*
 * Observer that mirrors a Boolean stream onto the component's recorder by calling
 * recorder.setEnabled with each new value. Two PatchProxy checks, one for this observer and one
 * for the component, can skip the update.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.bytedance.als.Observer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CameraLogicComponentObserver implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final CameraLogicComponent component;

    CameraLogicComponentObserver(CameraLogicComponent cameraLogicComponent) {
        this.component = cameraLogicComponent;
    }

    @Override
    public final void onChanged(Object obj) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (!PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 181847).isSupported) {
            CameraLogicComponent cameraLogicComponent = this.component;
            // The cast is unchecked, and a null value would throw at booleanValue, so the observed
            // source must emit non-null Booleans.
            Boolean bool = (Boolean) obj;
            ChangeQuickRedirect changeQuickRedirect = CameraLogicComponent.patchRedirect;
            if (!PatchProxy.proxy(new Object[]{bool}, cameraLogicComponent, changeQuickRedirect, false, 181902).isSupported) {
                cameraLogicComponent.recorder.setEnabled(bool.booleanValue());
            }
        }
    }
}
