package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;

/**
 * Receives the effects that match a list of hints (a List of Effect) or the failure of its fetch.
 */
public interface IFetchEffectListListener {
    void onSuccess(Object response);

    void onFail(EffectTaskError error);
}
