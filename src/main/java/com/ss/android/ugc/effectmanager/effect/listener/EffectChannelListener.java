package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;

/**
 * Receives the effects of a panel (channel), an EffectChannelResponse.
 */
public interface EffectChannelListener<T> {
    void onSuccess(T response);

    void onFail(EffectTaskError error);
}
