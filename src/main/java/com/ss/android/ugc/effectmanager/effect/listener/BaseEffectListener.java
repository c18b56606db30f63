package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Follows the fetch (download and unpack) of one effect. onSuccess receives the fetched Effect.
 */
public interface BaseEffectListener {
    void onStart(Effect effect);

    void onSuccess(Object effect);

    void onFail(Effect effect, EffectTaskError error);
}
