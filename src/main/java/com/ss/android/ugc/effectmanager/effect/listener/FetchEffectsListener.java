package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;

/**
 * Receives the effects fetched by their ids (a List of Effect) or the failure of its fetch.
 */
public interface FetchEffectsListener {
    void onSuccess(Object response);

    void onFail(EffectTaskError error);
}
