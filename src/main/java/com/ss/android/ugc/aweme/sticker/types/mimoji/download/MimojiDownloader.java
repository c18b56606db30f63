package com.ss.android.ugc.aweme.sticker.types.mimoji.download;

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.sticker.StickerItem;
import com.ss.android.ugc.aweme.sticker.common.EffectChecker;
import com.ss.android.ugc.aweme.sticker.types.mimoji.personalEffect.PersonalEffectCallback;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.ugc.effectplatform.model.ResourceListModel;

import java.util.List;

/**
 * Downloads Mimoji (personal) stickers through the effect platform. Each batch starts with
 * prepare(); results of an earlier batch that arrive later are dropped. A downloaded effect is
 * marked personal (EffectChecker) and put back into its sticker list by downloadEffect.
 */
public final class MimojiDownloader {
    private static int batch;

    private MimojiDownloader() {
    }

    public static synchronized void prepare() {
        batch++;
    }

    public static void download(EffectPlatform effectPlatform, String categoryKey, StickerItem item, int index,
                                List<StickerItem> items, PersonalEffectCallback callback) {
        final int startedIn;
        synchronized (MimojiDownloader.class) {
            startedIn = batch;
        }
        effectPlatform.downloadEffect(item.effect, new BaseEffectListener() {
            @Override
            public void onStart(Effect effect) {
            }

            @Override
            public void onSuccess(Object result) {
                if (startedIn != batch) {
                    return;
                }
                Effect effect = (Effect) result;
                EffectChecker.INSTANCE.markPersonalEffect(effect.getEffectId() != null ? effect.getEffectId() : effect.getId());
                callback.onEffectSuccess(effect.getUnzipPath(), effect, null);
            }

            @Override
            public void onFail(Effect effect, EffectTaskError error) {
                if (startedIn == batch) {
                    callback.onTaskDone(error);
                }
            }
        });
    }

    /**
     * Puts the downloaded effect into the sticker at index and reports the updated list, or the
     * failure when there is no sticker at index.
     */
    public static void downloadEffect(String effectId, Effect effect, List<StickerItem> effectList, int index,
                                      ResourceListModel resourceListModel, PersonalEffectCallback callback) {
        if (effectList == null || index < 0 || index >= effectList.size()) {
            callback.onUpdateFailed(effectId, effectList, null, new IndexOutOfBoundsException("no sticker at " + index));
            return;
        }
        StickerItem item = effectList.get(index);
        item.effect = effect;
        item.path = effect.getUnzipPath();
        callback.onUpdateSuccess(effectList, resourceListModel);
    }
}
