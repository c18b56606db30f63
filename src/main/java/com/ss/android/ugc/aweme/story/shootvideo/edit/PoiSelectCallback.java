/*
 * Forwards a location picked in the poi selector to the view's poi interactor, together with
 * details of the chosen effect. After the patch hooks, it tells the view's callback that selection
 * finished and maps a "NULL" id to no location. It then re-binds the interactor to the view's
 * sticker host. When the interactor is a PoiInteractor, it also stores the location, the effect's
 * unzip path and the effect id.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.port.PoiSelectService;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi.PoiInteractor;
import com.ss.android.ugc.aweme.sticker.data.PoiStruct;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class PoiSelectCallback implements PoiSelectService.OnPoiSelectedListener {
    public static ChangeQuickRedirect robustRedirect;
    private final EffectPoiListener handler;
    private final Effect effect;

    PoiSelectCallback(EffectPoiListener handler, Effect effect) {
        this.handler = handler;
        this.effect = effect;
    }

    @Override
    public final void onPoiSelected(PoiStruct poi, String category) {
        if (PatchProxy.proxy(new Object[]{poi, category}, this, robustRedirect, false, 189649).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{effect, poi, category}, handler, EffectPoiListener.robustRedirect, false,
                189651).isSupported) {
            if (handler.view.callback != null) {
                handler.view.callback.onFinish();
            }
            PoiStruct selectedPoi = poi;
            // A poi id of "NULL" stands for no selected location.
            if ("NULL".equalsIgnoreCase(poi.getPoiId())) {
                selectedPoi = null;
            }
            // setHost runs for any interactor type, before the PoiInteractor check below.
            handler.view.poiInteractor.setHost(handler.view.getStickerHost());
            if (handler.view.poiInteractor instanceof PoiInteractor) {
                handler.view.poiInteractor.setPoi(selectedPoi);
                handler.view.poiInteractor.setEffectPath(effect.getUnzipPath());
                handler.view.poiInteractor.effectId = effect.getEffectId();
            }
        }
    }
}
