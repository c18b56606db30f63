/*
 * Zero-argument Kotlin function that reads getCameraModel from the wrapped camera core component
 * on every call. Callers therefore get the current value rather than a snapshot taken when the
 * supplier was built. A supported PatchProxy result replaces it.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class CameraCoreStateSupplier implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final AwemeCameraCoreComponent cameraCore;

    CameraCoreStateSupplier(AwemeCameraCoreComponent awemeCameraCoreComponent) {
        this.cameraCore = awemeCameraCoreComponent;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect redirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 181822);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return this.cameraCore.getCameraModel();
    }
}
