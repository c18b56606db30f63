/*
 * Wraps the callback-based channel fetch in suspend functions that wait until their callback
 * resumes them with converted results or an exception.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import kotlinx.coroutines.suspendCancellableCoroutine

class TextEffectRepository(private val effectPlatform: EffectDataHost) {

    suspend fun fetchAllCategoryEffects(category: String): List<EffectTextBean> =
        suspendCancellableCoroutine { cont ->
            effectPlatform.fetchChannelEffects(category, false, false, CategoryEffectsCallback(cont))
        }

    /**
     * Same channel fetch as above, but the results arrive as font sticker models.
     */
    suspend fun fetchEffectList(category: String): List<FontStickerModel> =
        suspendCancellableCoroutine { cont ->
            effectPlatform.fetchChannelEffects(category, false, false, EffectResponseCallback(cont))
        }

}
