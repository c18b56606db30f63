package com.ss.android.ugc.aweme.sticker.mob

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Reports what the user sees in the sticker panel: how long a page stayed in view and each
 * sticker shown (in which tab, from where, at which position).
 */
interface StickerMobHelper {
    fun logStayDuration(duration: Long, position: Int)

    fun logEffectShow(effect: Effect, tab: String, enterMethod: String, position: Int)
}
