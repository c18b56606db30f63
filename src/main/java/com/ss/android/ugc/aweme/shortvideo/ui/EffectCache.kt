/*
 * Keeps sticker effects and their tag strings in memory for the whole process, using two parallel
 * maps keyed by the same id. putEffect writes to both maps, while the getters read each map on its
 * own. Every method first lets PatchProxy supply a replacement result, and returns early if it
 * does.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.StickerEffect

object EffectCache {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    internal var effectCache = HashMap<String, StickerEffect?>()
    internal var effectTags = HashMap<String, String?>()
    fun putEffect(id: String, effect: StickerEffect?, tag: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(id, effect, tag), this, changeQuickRedirect, false, 180499).isSupported) {
            return
        }
        // Each stored effect has its musicPriority forced to -1 before it is cached; a null effect
        // skips this and is stored as null.
        effect?.musicPriority = -1
        effectCache[id] = effect
        effectTags[id] = tag
    }

    fun getEffect(id: String): StickerEffect? {
        val result = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 180497)
        if (result.isSupported) {
            return result.result as StickerEffect?
        }
        return effectCache[id]
    }

    fun getEffectTag(id: String): String? {
        val result = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 180498)
        if (result.isSupported) {
            return result.result as String?
        }
        return effectTags[id]
    }

    fun hasEffect(id: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 180495)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return effectCache.containsKey(id)
    }

    fun clearEffect(id: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 180500).isSupported) {
            return
        }
        // Only the effect entry is nulled and the key remains, so hasEffect still returns true and
        // getEffectTag still returns the old tag.
        effectCache[id] = null
    }
}
