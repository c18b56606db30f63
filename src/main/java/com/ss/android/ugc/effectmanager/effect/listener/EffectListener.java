package com.ss.android.ugc.effectmanager.effect.listener;

/**
 * Told when a download by id ends, whatever its outcome.
 */
public interface EffectListener {
    void onFinished();
}
