package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Tells whether an effect can be used now (PlatformEffectChecker: it is on the device).
 */
interface EffectAvailabilityChecker {
    fun isAvailable(effect: Effect): Boolean
}
