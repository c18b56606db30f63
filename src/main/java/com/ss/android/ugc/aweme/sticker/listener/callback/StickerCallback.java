/*
 * Lets a sticker fetch report its start, its progress as an int, its success, or its failure with
 * the platform's task error, each call carrying the effect.
 */
package com.ss.android.ugc.aweme.sticker.listener.callback;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Follows the fetch of a requested sticker.
 */
public interface StickerCallback {
    void onStart(Effect effect);

    void onSuccess(Effect effect);

    void onProgress(Effect effect, int progress);

    void onFailure(Effect effect, EffectTaskError error);
}
