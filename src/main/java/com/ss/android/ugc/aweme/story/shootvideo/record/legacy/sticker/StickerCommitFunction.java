/*
 * Adapts a five-argument Kotlin function into a call on the sticker controller held by a
 * StickerModuleLegacy.StickerCommitCallback. invoke casts its untyped arguments to two Integers, a
 * sticker key, an Effect and a Boolean. It then checks its own redirect and the callback's
 * redirect, forwards the values to handleSticker, and returns that result.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function5;

public final class StickerCommitFunction implements Function5 {

    private final StickerModuleLegacy.StickerCommitCallback moduleCallback;

    StickerCommitFunction(StickerModuleLegacy.StickerCommitCallback moduleCallback) {
        this.moduleCallback = moduleCallback;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2, obj3, obj4,
                obj5}, this, patchRedirect, false, 190672);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // A wrongly typed argument throws ClassCastException here, while null arguments pass
        // through the casts unchanged.
        Integer first = (Integer) obj;
        Integer second = (Integer) obj2;
        String stickerKey = (String) obj3;
        Effect effect = (Effect) obj4;
        Boolean flag = (Boolean) obj5;
        PatchProxyResult callbackProxy = PatchProxy.proxy(new Object[]{first, second, stickerKey, effect, flag},
                moduleCallback, StickerModuleLegacy.StickerCommitCallback.patchRedirect, false, 190674);
        if (callbackProxy.isSupported) {
            return (Integer) callbackProxy.result;
        }
        // A null effect gives a null extra string instead of failing, so handleSticker receives
        // null in that case.
        String extra = effect == null ? null : effect.getExtra();
        // the two integers are passed in swapped order
        return moduleCallback.module.stickerController.handleSticker(stickerKey, second, first, extra, flag);
    }

    public static ChangeQuickRedirect patchRedirect;
}
