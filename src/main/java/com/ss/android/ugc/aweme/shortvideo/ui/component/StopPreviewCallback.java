/*
 * Singleton Kotlin callback for the integer return code of an asynchronous preview stop: a zero
 * code is silent, any other code is logged with its value, and Unit is returned either way. It
 * checks its own patch hook and then the component's static one first.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.ss.android.ugc.tools.utils.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StopPreviewCallback implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Function1 INSTANCE = new StopPreviewCallback();

    private StopPreviewCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 181865);
        if (result.isSupported) {
            return result.result;
        }
        Integer num = (Integer) obj;
        // The callback body is a static method of the enclosing class with its own patch hook
        PatchProxyResult staticResult = PatchProxy.proxy(new Object[]{num}, null, CameraLogicComponent.changeQuickRedirect, true, 181869);
        if (staticResult.isSupported) {
            return (Unit) staticResult.result;
        }
        // Example: a code of -1 logs "stopPreviewAsync ret = -1", while 0 logs nothing.
        if (num.intValue() != 0) {
            StringBuilder sb = new StringBuilder("stopPreviewAsync ret = ");
            sb.append(num);
            LogUtils.log(sb.toString());
        }
        return Unit.INSTANCE;
    }
}
