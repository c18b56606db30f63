package com.ss.android.ugc.aweme.sticker.types.mimoji.personalEffect;

import com.ss.android.ugc.aweme.sticker.StickerItem;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.ugc.effectplatform.model.ResourceListModel;

import java.util.List;

/**
 * What MimojiDownloader reports: a download failed (onTaskDone), a personal effect arrived
 * (onEffectSuccess), and the sticker list was updated with it or not.
 */
public abstract class PersonalEffectCallback {
    public abstract void onTaskDone(EffectTaskError error);

    public abstract void onEffectSuccess(String oriPath, Effect effect, ResourceListModel resourceListModel);

    public abstract void onUpdateFailed(String id, List<StickerItem> effectList, StickerItem item, Exception e);

    public abstract void onUpdateSuccess(List<StickerItem> effectList, ResourceListModel resourceListModel);
}
