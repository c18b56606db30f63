/*
 * Three-argument callback that routes camera events to CameraLogicComponent. The arguments are
 * cast to an Integer event code, a second Integer and a String, and only the code is read. Code
 * 1050 posts a DelayedPostTask, stamped with the current time, to the component's main handler.
 * Code 1021 and every other code do nothing, and unless a proxy result is returned the method
 * yields Unit.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CameraEventHandler implements Function3 {
    public static ChangeQuickRedirect patchRedirect;
    private final CameraLogicComponent component;

    CameraEventHandler(CameraLogicComponent cameraLogicComponent) {
        this.component = cameraLogicComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ChangeQuickRedirect redirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2, obj3}, this, redirect, false, 181854);
        if (proxy.isSupported) {
            return proxy.result;
        }
        CameraLogicComponent cameraLogicComponent = this.component;
        // The casts are unchecked, and a null first argument would throw NullPointerException at
        // intValue below.
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        String str = (String) obj3;
        ChangeQuickRedirect changeQuickRedirect = CameraLogicComponent.patchRedirect;
        PatchProxyResult componentProxy = PatchProxy.proxy(new Object[]{num, num2, str}, cameraLogicComponent, changeQuickRedirect, false, 181893);
        if (componentProxy.isSupported) {
            return (Unit) componentProxy.result;
        }
        int intValue = num.intValue();
        // The 1021 test leads to no action, so that code behaves like any unmatched one.
        if (intValue != 1021) {
            if (intValue == 1050) {
                ChangeQuickRedirect changeQuickRedirect2 = CameraLogicComponent.patchRedirect;
                if (!PatchProxy.proxy(new Object[0], cameraLogicComponent, changeQuickRedirect2, false, 181910).isSupported) {
                    // The time is read on the calling thread before posting, so the task carries
                    // the moment the event arrived, not the moment it runs.
                    cameraLogicComponent.mainHandler.post(new DelayedPostTask(cameraLogicComponent, System.currentTimeMillis()));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
