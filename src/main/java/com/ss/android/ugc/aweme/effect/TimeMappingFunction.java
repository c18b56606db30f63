/*
 * Kotlin function that maps a float offset to a timeline position for the controller's current
 * time effect. It starts from the editor's current playback position. A repeat effect adds twice
 * the offset. A slow effect adds offset/0.5 and then subtracts the offset. Any other effect,
 * including none, leaves the current position unchanged.
 */
package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.effect.time.util.EffectTimeCalculator;

import kotlin.jvm.functions.Function1;

public final class TimeMappingFunction implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final StickerPanelController controller;

    @Override
    public final Object invoke(Object f) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{f}, this, changeQuickRedirect, false, 92750)) {
            return PatchProxy.accessDispatch(new Object[]{f}, this, changeQuickRedirect, false, 92750);
        }
        StickerPanelController stickerPanelController = this.controller;
        Float floatValue = (Float) f;
        // The mapping is patchable at two levels: the controller's redirect here and
        // EffectTimeCalculator's static redirect below.
        if (StickerPanelController.changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{floatValue}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92821)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{floatValue}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92821);
        }
        EffectPointModel effectPointModel = stickerPanelController.timeEffectPoint;
        // Fractional parts are dropped before any arithmetic, so 200.7 becomes 200.
        long offset = floatValue.longValue();
        long startTime = stickerPanelController.editor.getCurrentPosition();
        if (EffectTimeCalculator.changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{effectPointModel, new Long(offset), new Long(startTime)}, null, EffectTimeCalculator.changeQuickRedirect, true, 93017)) {
            return Long.valueOf((Long) PatchProxy.accessDispatch(new Object[]{effectPointModel, new Long(offset), new Long(startTime)}, null, EffectTimeCalculator.changeQuickRedirect, true, 93017));
        }
        // With position 1000 and offset 200, a repeat effect gives 1000 + 400 = 1400, a slow
        // effect gives 1000 - 200 + 400 = 1200, and any other effect gives 1000. The division by
        // 0.5f is done in float and cast back to long.
        return Long.valueOf(EffectTimeCalculator.isRepeatEffect(effectPointModel) ? startTime + (offset * 2) : EffectTimeCalculator.isSlowEffect(effectPointModel) ? startTime - offset + (long) (offset / 0.5f) : startTime);
    }

    TimeMappingFunction(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }
}
