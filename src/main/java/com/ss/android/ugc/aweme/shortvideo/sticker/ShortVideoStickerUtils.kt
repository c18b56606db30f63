package com.ss.android.ugc.aweme.shortvideo.sticker

import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * What the record screen's sticker lists ask of a sticker, read off its tags as StickerUtils does.
 */
object ShortVideoStickerUtils {
    const val TAG_EXTRA = "extra"
    const val TAG_THIRD_PARTY = "third_party"
    const val TAG_STICKER = "sticker"

    /**
     * A sticker made for the extra modes (duet, react, stitch).
     */
    @JvmStatic
    fun isExtraEffect(effect: Effect?): Boolean = StickerUtils.hasTag(TAG_EXTRA, effect)

    /**
     * A sticker that a third party provides.
     */
    @JvmStatic
    fun isThirdPartyEffect(effect: Effect?): Boolean = StickerUtils.hasTag(TAG_THIRD_PARTY, effect)

    /**
     * A plain face or scene sticker, as opposed to the panel's other effects.
     */
    @JvmStatic
    fun isStickerEffect(effect: Effect?): Boolean = StickerUtils.hasTag(TAG_STICKER, effect)

    /**
     * A sticker that must be unlocked before use: one of its tags names a lock ("share:lock:tag").
     */
    @JvmStatic
    fun isLockSticker(effect: Effect?): Boolean = effect?.tags?.any { "lock" in it.split(':') } == true

    /**
     * A lock sticker that its tags already mark unlocked.
     */
    @JvmStatic
    fun isStickerUnlocked(effect: Effect?): Boolean = StickerUtils.hasTag(TAG_UNLOCKED, effect)

    const val TAG_UNLOCKED = "unlocked"
    const val TAG_GAME = "game"
    const val TAG_LEGACY_GAME = "legacy_game"

    /** A sticker game run by the game module (tag `game`). */
    @JvmStatic
    fun isGameSticker(effect: Effect?): Boolean = StickerUtils.hasTag(TAG_GAME, effect)

    /** An older sticker game, handed to the game module as soon as it is picked (tag `legacy_game`). */
    @JvmStatic
    fun isLegacyGameSticker(effect: Effect?): Boolean = StickerUtils.hasTag(TAG_LEGACY_GAME, effect)
}
