/*
 * Answers sticker lock questions and remembers, per user, which sticker ids have already been
 * reminded. Reminded ids are read from RemindedStickerStore on first request and then cached in
 * memory. Added ids go into both the cache and the store. Unlock checks compare ids against
 * UnlockedStickersManager's list, and the commerce lock check also parses a lock_type number from
 * the sticker's extra JSON. Every method first consults the patch redirect.
 */
package com.ss.android.ugc.aweme.sticker.types.lock

import android.content.Context
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.shortvideo.sticker.ShortVideoStickerUtils
import com.ss.android.ugc.aweme.sticker.model.StickerInfo
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.json.JSONObject

object StickerLockManager {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Maps a user id to that user's reminded sticker ids; no method here ever removes an entry.
     */
    private val remindedStickersByUser = hashMapOf<String, MutableList<String>>()

    /**
     * Returns the cached list object itself, so a caller who changes it also changes the cache.
     */
    @JvmStatic
    fun getRemindedStickers(context: Context?, userId: String): MutableList<String>? {
        val patchProxyResult: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(context, userId), null, patchRedirect, true, 187240)
        if (patchProxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return patchProxyResult.result as MutableList<String>?
        }
        if (remindedStickersByUser.containsKey(userId)) {
            return remindedStickersByUser[userId]
        }
        // On a cache miss the store is read once and its list cached, so later calls for this user
        // skip the store.
        val stickers = RemindedStickerStore(context, userId).getStickerIds()
        remindedStickersByUser[userId] = stickers
        var log = "stickers had been reminded:"
        for (s in stickers) {
            log += "$s , "

        }

        return stickers
    }

    @JvmStatic
    fun addRemindedSticker(context: Context?, userId: String, stickerId: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, userId, stickerId), null, patchRedirect, true, 187242).isSupported) {
            return
        }
        // A cache hit just appends, with no duplicate check, so adding the same id twice leaves it
        // twice in the cached list.
        if (remindedStickersByUser.contains(userId)) {
            remindedStickersByUser[userId]!!.add(stickerId)
        } else {
            // The store is read before the new id is written, so the id enters the cached list
            // once, through list.add; copying into an ArrayList keeps the cached list mutable.
            val list = ArrayList<String>(RemindedStickerStore(context, userId).getStickerIds())
            list.add(stickerId)
            remindedStickersByUser[userId] = list
        }
        // Runs in both branches, after the cache is updated.
        RemindedStickerStore(context, userId).addStickerId(stickerId)


    }

    /**
     * True only when the sticker is non-null, has non-empty extra, is not in the unlocked list,
     * has a commerceSticker, and lock_type parses to 1; extra {"lock_type":1} gives true,
     * {"lock_type":2} gives false.
     */
    @JvmStatic
    fun isCommerceLocked(sticker: StickerInfo?): Boolean {
        val patchProxyResult: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(sticker), null, patchRedirect, true, 187241)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        sticker ?: return false
        val extra = sticker.extra
        if (TextUtils.isEmpty(extra)) return false
        val id = sticker.id
        if (!isStickerIdUnlocked(id) && sticker.commerceSticker != null) {
            // Check lock type condition
            val type = parseLockType(extra)
            if (type == 1) {
                return true
            }
        }
        return false

    }

    /**
     * A null or empty unlocked list means nothing is unlocked, so the result is false.
     */
    @JvmStatic
    fun isEffectUnlocked(effect: Effect): Boolean {
        val patchProxyResult: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(effect), null, patchRedirect, true, 187243)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        val list = UnlockedStickersManager.getUnlockedStickerIds()
        if (list == null || list.isEmpty()) {
            return false
        }

        return list.contains(effect.effectId)
    }

    /**
     * Same membership test as isEffectUnlocked, but on a raw id.
     */
    @JvmStatic
    fun isStickerIdUnlocked(stickerId: String): Boolean {
        val patchProxyResult: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(stickerId), null, patchRedirect, true, 187238)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        val list = UnlockedStickersManager.getUnlockedStickerIds()
        if (list == null || list.isEmpty()) {
            return false
        }

        return list.contains(stickerId)
    }

    /**
     * Returns -1 when extra is empty, "{}", not valid JSON, or has no integer lock_type, because
     * getInt throws and the catch swallows the error.
     */
    private fun parseLockType(extra: String): Int {
        val patchProxyResult: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(extra), null, patchRedirect, true, 187244)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        if (!TextUtils.isEmpty(extra)) {
            if ("{}".equals(extra))
                return -1
            try {
                val jsonObject =
                    JSONObject(extra)
                return jsonObject.getInt("lock_type")
            } catch (e: Exception) {

            }

        }
        return -1
    }

    /**
     * Only the first tag containing "lock" counts: "a:lock:gold" gives "gold", "lock:gold" has two
     * parts and gives "default", and later tags are never checked.
     */
    @JvmStatic
    fun getLockTag(effect: Effect?): String {
        val patchProxyResult: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(effect), null, patchRedirect, true, 187245)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        if (effect == null) return "default"
        for (tag in effect.tags) {
            if (tag.contains("lock")) {
                val split = tag.split(":")
                return if (split.size == 3) split[2] else "default"
            }
            
        }
        return "default"
    }

    /**
     * True only for a lock sticker that ShortVideoStickerUtils does not report as unlocked, that
     * has a non-empty id, and whose id is absent from UnlockedStickersManager's list.
     */
    @JvmStatic
    fun isPendingUnlock(effect: Effect?): Boolean {
        val patchProxyResult: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(effect), null, patchRedirect, true, 187246)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        effect ?: return false
        if (!ShortVideoStickerUtils.isLockSticker(effect)) {
            return false
        }

        if (ShortVideoStickerUtils.isStickerUnlocked(effect)) {
            return false
        }

        val effectId = effect.effectId
        if (TextUtils.isEmpty(effectId)) {
            return false
        }

        // Any match in the unlocked list means the sticker is already unlocked, not pending.
        for (id in UnlockedStickersManager.getUnlockedStickerIds()) {
            if (TextUtils.equals(effectId, id)) {
                return false
            }
        }
        return true

    }
}
