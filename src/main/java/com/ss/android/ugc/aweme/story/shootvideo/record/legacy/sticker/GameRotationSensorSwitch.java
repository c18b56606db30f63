/*
 * Supplies, as a shared no-argument Kotlin function, whether the game rotation sensor should be
 * used, read from the EnableUseGameRotationSensor property. Each call first checks two redirect
 * hooks, one for this lambda and one for the static StickerModuleLegacy method it stands in for.
 * If neither hook handles the call, invoke falls back to the property.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.property.EnableUseGameRotationSensor;

import kotlin.jvm.functions.Function0;

public final class GameRotationSensorSwitch implements Function0 {

    static final Function0 instance = new GameRotationSensorSwitch();

    private GameRotationSensorSwitch() {
    }

    @Override
    public final Object invoke() {
        // When a redirect is registered in patchRedirect for this method id, its result replaces
        // the whole body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 190668);
        if (proxy.isSupported) {
            return proxy.result;
        }
        PatchProxyResult moduleProxy = PatchProxy.proxy(new Object[0], null, StickerModuleLegacy.patchRedirect,
                true, 190686);
        if (moduleProxy.isSupported) {
            return (Boolean) moduleProxy.result;
        }
        return EnableUseGameRotationSensor.getValue();
    }

    public static ChangeQuickRedirect patchRedirect;
}
