/*
 * Wraps an IStickerGuidePresenter as a one-argument Kotlin function that shows the sticker guide
 * for a given Effect. invoke checks the lambda's own redirect and then the static
 * StickerModuleLegacy redirect, and otherwise calls presenter.show. Unless a redirect supplies a
 * value, the result is null, standing in for Unit.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.sticker.panel.guide.IStickerGuidePresenter;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerGuideEffectAction implements Function1 {

    private final IStickerGuidePresenter presenter;

    StickerGuideEffectAction(IStickerGuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 190667);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // The effect is not null-checked here and reaches show as given.
        Effect effect = (Effect) obj;
        PatchProxyResult moduleProxy = PatchProxy.proxy(new Object[]{presenter, effect}, null,
                StickerModuleLegacy.patchRedirect, true, 190713);
        if (moduleProxy.isSupported) {
            return (Unit) moduleProxy.result;
        }
        // With a null presenter the action does nothing and still returns null.
        if (presenter != null) {
            presenter.show(effect);
        }
        return null;
    }

    public static ChangeQuickRedirect patchRedirect;
}
