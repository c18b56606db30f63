package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;

/**
 * Receives the typed response of an effect-platform request or its failure.
 */
public interface EffectRequestListener<T> {
    void onSuccess(T response);

    void onFail(EffectTaskError error);
}
