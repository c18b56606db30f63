package com.ss.android.ugc.aweme.sticker.repository

import com.ss.android.ugc.aweme.sticker.repository.contract.StickerEffectRepository
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

/**
 * Reads the sticker categories a repository holds, in panel order; empty before they arrive.
 */
object CategoryRepository {
    fun categoryList(repository: StickerEffectRepository): List<EffectCategoryModel> =
        repository.getEffectCategories().value ?: emptyList()
}
