package com.ss.android.ugc.aweme.sticker.common

import java.util.Collections

/**
 * Tells the personal effects (a user's own Mimoji, fetched by MimojiDownloader) apart by id.
 */
object EffectChecker {
    private val personalEffectIds = Collections.synchronizedSet(HashSet<String>())

    fun markPersonalEffect(effectId: String) {
        personalEffectIds.add(effectId)
    }

    fun isPersonalEffect(effectId: String?): Boolean = effectId != null && effectId in personalEffectIds
}
