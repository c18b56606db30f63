package com.ss.android.ugc.aweme.infoSticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Notifies the repository once a download ends, whatever the outcome. Failure and success are
 * handled the same way and onStart does nothing.
 */
public final class InfoStickerRepository$2 implements BaseEffectListener {
    public static ChangeQuickRedirect patchRedirect;
    final InfoStickerRepository repository;

    @Override
    public final void onStart(Effect effect) {
    }

    InfoStickerRepository$2(InfoStickerRepository infoStickerRepository) {
        this.repository = infoStickerRepository;
    }

    @Override
    public final void onFail(Effect effect, EffectTaskError effectTaskError) {
        if (!PatchProxy.proxy(new Object[]{effect, effectTaskError}, this, patchRedirect, false, 126996).isSupported) {
            this.repository.onEffectDownloadFinished();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Cast before the patch check. A non-Effect argument throws ClassCastException.
        Effect effect = (Effect) obj;
        if (!PatchProxy.proxy(new Object[]{effect}, this, patchRedirect, false, 126995).isSupported) {
            this.repository.onEffectDownloadFinished();
        }
    }
}
