/*
 * Answers, as a no-argument Kotlin function, whether the sticker panel is currently showing. After
 * two redirect checks, it reaches the panel controller through the StickerModuleLegacy held by the
 * PanelShownCallback. It returns true only when that controller's showing state holds Boolean
 * true.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelController;

import kotlin.jvm.functions.Function0;

public final class StickerPanelVisibleCheck implements Function0 {

    private final StickerModuleLegacy.PanelShownCallback module;

    StickerPanelVisibleCheck(StickerModuleLegacy.PanelShownCallback module) {
        this.module = module;
    }

    @Override
    public final Object invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 190675);
        if (proxy.isSupported) {
            return proxy.result;
        }
        PatchProxyResult moduleProxy = PatchProxy.proxy(new Object[0], module, StickerModuleLegacy.PanelShownCallback.patchRedirect,
                false, 190677);
        if (moduleProxy.isSupported) {
            return (Boolean) moduleProxy.result;
        }
        // Starts as false, so a missing controller and a null showing-state value are both
        // reported as hidden.
        boolean visible = false;
        StickerPanelController panel = module.module.getPanelController();
        if (panel != null) {
            // The showing-state value is cast to Boolean and may be null, which the next check
            // treats as not showing.
            Boolean value = (Boolean) panel.getShowingState().getValue();
            if (value != null && value) {
                visible = true;
            }
        }
        return visible;
    }

    public static ChangeQuickRedirect patchRedirect;
}
