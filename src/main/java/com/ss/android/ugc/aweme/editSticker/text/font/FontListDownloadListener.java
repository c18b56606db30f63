/*
 * Handles the result of fetching the font list. Failure is only logged. Success passes every
 * effect from all categories to manager.loadFontConfig, one at a time, in response order.
 */
package com.ss.android.ugc.aweme.editSticker.text.font;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.listener.EffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

public final class FontListDownloadListener implements EffectChannelListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final EditStickerFontStyleManager manager;

    FontListDownloadListener(EditStickerFontStyleManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFail(EffectTaskError err) {
        if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 92203).isSupported) {
            return;
        }
        StickerEnvironment.getLog().logError("textFontDownload err: " + err.errorMessage);
    }

    /**
     * 获取字体列表成功后，逐个处理返回的字体。
     */
    @Override
    public final void onSuccess(Object o) {
        EffectChannelResponse res = (EffectChannelResponse) o;
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 92202).isSupported) {
            return;
        }
        List<Effect> effects = res.getAllCategoryEffects();
        for (Effect effect : effects) {
            // The returned config is discarded and no FontLoadListener is told about it.
            manager.loadFontConfig(effect);
        }
    }
}
