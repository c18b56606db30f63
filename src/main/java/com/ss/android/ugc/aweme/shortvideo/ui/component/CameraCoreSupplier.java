/*
 * Zero-argument Kotlin function that returns the camera core component's getCameraEnv each time it
 * is invoked. Nothing is cached, and when the PatchProxy check reports isSupported its result is
 * returned instead.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class CameraCoreSupplier implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final AwemeCameraCoreComponent cameraCore;

    CameraCoreSupplier(AwemeCameraCoreComponent awemeCameraCoreComponent) {
        this.cameraCore = awemeCameraCoreComponent;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect redirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 181823);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return this.cameraCore.getCameraEnv();
    }
}
