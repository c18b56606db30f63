/*
 * Singleton Kotlin callback that takes an Integer return code from an asynchronous preview start,
 * logs the code when it is non-zero and returns Unit. Two patch hooks run first, this class's and
 * then the component's static one, and either can supply the result instead.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.ss.android.ugc.tools.utils.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewStartCallback implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Function1 INSTANCE = new PreviewStartCallback();

    private PreviewStartCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 181856);
        if (result.isSupported) {
            return result.result;
        }
        // Unchecked cast: an argument that is not an Integer throws ClassCastException, and a null
        // one fails at intValue below.
        Integer num = (Integer) obj;
        // The callback body is a static method of the component with its own patch hook
        PatchProxyResult staticResult = PatchProxy.proxy(new Object[]{num}, null, CameraLogicComponent.changeQuickRedirect, true, 181973);
        if (staticResult.isSupported) {
            return (Unit) staticResult.result;
        }
        if (num.intValue() != 0) {
            StringBuilder sb = new StringBuilder("startPreviewAsync ret = ");
            sb.append(num);
            LogUtils.log(sb.toString());
        }
        return Unit.INSTANCE;
    }
}
