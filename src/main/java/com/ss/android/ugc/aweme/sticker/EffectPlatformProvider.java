/*
 * Wraps one EffectPlatform as a Kotlin Function0 so that StickerFetchViewModel can pass it to
 * StickerListLoader as a supplier; invoke returns the stored instance.
 */
package com.ss.android.ugc.aweme.sticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;

import kotlin.jvm.functions.Function0;

public final class EffectPlatformProvider implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final EffectPlatform platform;

    /**
     * Package-private, so it is built only from this package.
     */
    EffectPlatformProvider(EffectPlatform platform2) {
        this.platform = platform2;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // A supported PatchProxy result is returned in place of the stored platform.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 185057);
        if (result.isSupported) {
            return result.result;
        }
        return this.platform;
    }
}
