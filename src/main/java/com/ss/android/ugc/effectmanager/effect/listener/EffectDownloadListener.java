/*
 * Adds download-progress reporting, with progress and expected length, to the base effect
 * listener.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectDownloadListener extends BaseEffectListener {
    void onProgress(Effect effect, int progress, long expectedLength);
}
