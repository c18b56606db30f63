/*
 * Contract for whether locking is enabled and whether an effect is locked.
 */
package com.ss.android.ugc.aweme.sticker.types.lock

import com.ss.android.ugc.effectmanager.effect.model.Effect

interface StickerLockPolicy {

    fun isLockEnabled(): Boolean

    fun isEffectLocked(effect: Effect?): Boolean
}
