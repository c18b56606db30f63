package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

/**
 * The sticker categories made on the device, by key.
 */
interface LocalCategoryRepository {
    fun categoryMap(): Map<String, EffectCategoryModel>
}
