package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;

/**
 * Receives the result of a channel fetch (an EffectChannelResponse) or its failure.
 */
public interface EffectResultListener {
    void onSuccess(Object response);

    void onFailure(EffectTaskError error);
}
