/*
 * Adapts the media library's effect-parameter callback to the camera logic component: each
 * callback hands its names, values and flags arrays to the component's handler.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.medialib.RecordInvoker.OnCherEffectParmaCallback;

public final class CherEffectCallback implements OnCherEffectParmaCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CameraLogicComponent component;

    CherEffectCallback(CameraLogicComponent cameraLogicComponent) {
        this.component = cameraLogicComponent;
    }

    public final void onCherEffect(String[] names, double[] values, boolean[] flags) {
        if (PatchProxy.proxy(new Object[]{names, values, flags}, this, changeQuickRedirect, false, 181859).isSupported) {
            return;
        }
        // The arrays are passed through as given, with no copying and no checks on length or null,
        // so the component alone decides what they mean.
        this.component.onCherEffectParams(names, values, flags);
    }
}
