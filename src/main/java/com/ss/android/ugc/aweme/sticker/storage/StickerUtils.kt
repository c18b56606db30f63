package com.ss.android.ugc.aweme.sticker.storage

import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.json.JSONObject

/**
 * The empty effect the panel shows first to take a sticker off; it has no id.
 */
val Effect.isBuiltInNoneEffect: Boolean
    get() = effectId.isNullOrEmpty()

/**
 * An effect taken off the shelf: still listed, but no longer downloadable.
 */
val Effect.isPendingDown: Boolean
    get() = StickerUtils.hasTag(StickerUtils.TAG_PENDING_DOWN, this)

/**
 * A sticker that stands alone: it lists no children to choose among.
 */
fun isSingleEffect(effect: Effect?): Boolean = !StickerUtils.isParentEffect(effect)

/**
 * A sticker of a paid promotion (tagged so): the sticker panel shows the promotion's tip with it.
 */
fun isDPlusITypeSticker(effect: Effect?): Boolean = StickerUtils.hasTag(StickerUtils.TAG_DPLUS_I_TYPE, effect)

/**
 * What the panel, the dock and the apply handlers ask of a sticker. Most answers come from the
 * sticker's tags, its types and the keys of its extra JSON.
 */
object StickerUtils {
    const val TAG_PENDING_DOWN = "pending_down"
    const val TAG_PRE_DOWNLOAD = "pre_download"
    const val TAG_NEW = "new"
    const val TAG_DEFAULT = "default"
    const val TAG_SPEED = "speed"
    const val TAG_EFFECT_CONTROL = "effect_control"
    const val TAG_ACTIVITY = "activity"
    const val TAG_SPECIAL = "special"
    const val TAG_UNAVAILABLE = "unavailable"
    const val TAG_HIDE_PANEL = "hide_panel"
    const val TAG_NO_NOTICE = "no_notice"
    const val TAG_GUIDE = "guide"
    const val TAG_DPLUS_I_TYPE = "dplus_i_type"
    const val KEY_SAVE_PHOTO_HINT = "hint_for_saving_captured_image"

    @JvmStatic
    fun hasTag(tag: String, effect: Effect?): Boolean = effect?.tags?.contains(tag) == true

    @JvmStatic
    fun hasType(type: String, bean: FaceStickerBean?): Boolean = bean?.types?.contains(type) == true

    private fun hasExtraKey(effect: Effect?, key: String): Boolean {
        val extra = effect?.extra
        if (extra.isNullOrEmpty()) return false
        return try {
            JSONObject(extra).has(key)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A collection (parent) effect lists the ids of its children.
     */
    @JvmStatic
    fun isParentEffect(effect: Effect?): Boolean = effect?.children?.isNotEmpty() == true

    /**
     * A child of a collection must be checked against the collection selected now.
     */
    @JvmStatic
    fun shouldCheckParent(effect: Effect?): Boolean = !effect?.parentId.isNullOrEmpty()

    @JvmStatic
    fun isDefaultEffect(effect: Effect?): Boolean = hasTag(TAG_DEFAULT, effect)

    @JvmStatic
    fun isSpeedEffect(effect: Effect?): Boolean = hasTag(TAG_SPEED, effect)

    /** An effect the panel downloads ahead of a pick. */
    fun isPreDownload(effect: Effect?): Boolean = hasTag(TAG_PRE_DOWNLOAD, effect)

    @JvmStatic
    fun needsEffectControl(effect: Effect?): Boolean = hasTag(TAG_EFFECT_CONTROL, effect)

    @JvmStatic
    fun isActivitySticker(effect: Effect?): Boolean = hasTag(TAG_ACTIVITY, effect)

    /**
     * A sticker that can save the captured image says what to tell the user in its extra.
     */
    @JvmStatic
    fun isSavePhotoSticker(effect: Effect?): Boolean = hasExtraKey(effect, KEY_SAVE_PHOTO_HINT)

    @JvmStatic
    fun isSpecialEffect(effect: Effect?): Boolean = hasTag(TAG_SPECIAL, effect)

    @JvmStatic
    fun isNewEffect(effect: Effect?): Boolean = hasTag(TAG_NEW, effect)

    @JvmStatic
    fun isUnavailable(effect: Effect?): Boolean =
        effect == null || effect.isPendingDown || hasTag(TAG_UNAVAILABLE, effect)

    @JvmStatic
    fun isSupportedEffect(effect: Effect?): Boolean = !isUnavailable(effect)

    /**
     * An effect the panel can list: it has an id and a name.
     */
    @JvmStatic
    fun isEffectValid(effect: Effect?): Boolean =
        effect != null && !effect.effectId.isNullOrEmpty() && effect.name != null

    @JvmStatic
    fun isSelectable(item: Any?): Boolean = item is Effect && isEffectValid(item) && !isUnavailable(item)

    /**
     * The panel stays shown unless the sticker asks to hide it while it is on.
     */
    @JvmStatic
    fun shouldShow(effect: Effect?): Boolean = !hasTag(TAG_HIDE_PANEL, effect)

    /**
     * A notice is the effect's hint, as text or as an icon.
     */
    @JvmStatic
    fun hasNotice(effect: Effect?): Boolean =
        effect != null && (!effect.hint.isNullOrEmpty() || effect.hintIcon?.urlList?.isNotEmpty() == true)

    @JvmStatic
    fun shouldSkipNotice(effect: Effect?): Boolean = hasTag(TAG_NO_NOTICE, effect)

    @JvmStatic
    fun isGuideEffect(effect: Effect?): Boolean = hasTag(TAG_GUIDE, effect)
}
