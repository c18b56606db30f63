@file:JvmName("EffectChecks")

package com.ss.android.ugc.aweme.sticker.repository.contract.helper

import com.ss.android.ugc.aweme.shortvideo.sticker.ShortVideoStickerUtils
import com.ss.android.ugc.aweme.shortvideo.ui.EffectCache
import com.ss.android.ugc.aweme.sticker.storage.MusicPathCache
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * Check effect already exists; effects of a non-zero type always count as existing
 *
 */
fun EffectDataHost.checkEffectExist(effect: Effect?): Boolean {
    // A non-zero effectType counts as existing without a download check; null never does.
    return effect != null && if (effect.effectType != 0) true else isEffectDownloaded(effect)
}

/**
 * Check effect downloaded, including the music the sticker needs
 *
 */
fun EffectDataHost.checkEffectDownloaded(
    effect: Effect?
): Boolean {
    // Stickers also need an EffectCache entry or a cached music path; null was rejected above, so
    // !! holds.
    return checkEffectExist(effect) && if (!ShortVideoStickerUtils.isStickerEffect(effect)) true else EffectCache
        .hasEffect(effect!!.effectId)
            || getMusicPath(effect) != null
}

private fun getMusicPath(effect: Effect?): String? {
    // Only the first music entry is looked up.
    val music = effect?.music?.firstOrNull() ?: return null

    return MusicPathCache.getMusicPath(music)
}
