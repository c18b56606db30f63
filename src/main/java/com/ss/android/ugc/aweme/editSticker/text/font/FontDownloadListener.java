/*
 * Receives the download result of one font effect. On failure it reads a FontConfig from the
 * effect's extra JSON, sets the matching cached entry's status back to 2, reports the failure,
 * tells the caller the load finished and logs the error. On success it delegates to
 * manager.loadFontConfig and reports either a loaded font or a finished load. The caller's
 * listener may be null.
 */
package com.ss.android.ugc.aweme.editSticker.text.font;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class FontDownloadListener implements BaseEffectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final FontLoadListener listener;
    final EditStickerFontStyleManager manager;

    public FontDownloadListener(EditStickerFontStyleManager manager, FontLoadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onStart(Effect effect) {
    }

    @Override
    public final void onFail(Effect effect, EffectTaskError err) {
        if (PatchProxy.proxy(new Object[]{effect, err}, this, changeQuickRedirect, false, 92205).isSupported) {
            return;
        }
        // Any exception from parsing or from a null config is swallowed, so the listener call and
        // the error log below still run.
        try {
            FontConfig config = StickerEnvironment.getGson().fromJson(effect.getExtra(), FontConfig.class);
            if (manager.fontConfigMap.get(config.fontFileName) != null) {
                // Status 2 makes isDownloaded() false for the cached entry.
                manager.fontConfigMap.get(config.fontFileName).status = 2;
            }
            EditStickerFontStyleManager.notifyDownloadResult(config, false, err.errorDetail);
        } catch (Exception ignored) {
        }

        if (listener != null) {
            // The argument is the fromServer flag, passed as true even on failure.
            listener.onFontFinished(true);
        }

        StickerEnvironment.getLog().logError("textFontDownload err: " + err.errorMessage);
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast happens before the patch check, so a non-Effect argument fails here.
        Effect effect = (Effect) o;
        if (PatchProxy.proxy(new Object[]{effect}, this, changeQuickRedirect, false, 92204).isSupported) {
            return;
        }
        FontConfig cfg = manager.loadFontConfig(effect);
        if (listener != null) {
            // A null config from loadFontConfig ends the load without a font.
            if (cfg != null) {
                listener.onFontLoaded(cfg, true, true);
            } else {
                listener.onFontFinished(true);
            }
        }
    }
}
