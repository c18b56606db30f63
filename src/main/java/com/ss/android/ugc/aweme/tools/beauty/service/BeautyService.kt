package com.ss.android.ugc.aweme.tools.beauty.service

import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory

/**
 * What the record screen asks of the beauty feature: apply, update, remove and clear beauty items,
 * apply a whole tab, and report the panel's events.
 */
interface BeautyService {
    fun resetBeauty()

    fun applyBeauty(node: ComposerBeauty)

    fun applyCategory(category: BeautyCategory)

    fun reportEvent(eventType: String) {
        EventChecker.checkEvent(this, eventType)
    }

    fun setRecording(isRecording: Boolean)

    fun clearBeauty()

    fun removeBeauty(node: ComposerBeauty)

    fun updateBeauty(node: ComposerBeauty)
}
