package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;

/**
 * Receives a list of effects fetched by id (an EffectListResponse) or the failure of its fetch.
 */
public interface FetchEffectListListener {
    void onSuccess(Object response);

    void onFail(EffectTaskError error);
}
