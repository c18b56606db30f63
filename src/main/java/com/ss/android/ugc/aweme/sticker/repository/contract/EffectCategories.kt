package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

/**
 * A sticker category made on the device (not fetched), set up by init.
 */
fun effectCategory(init: (EffectCategoryModel) -> Unit): EffectCategoryModel =
    EffectCategoryModel().also(init)

/**
 * Sets the category's icon, set up by init.
 */
fun EffectCategoryModel.icon(init: UrlModel.() -> Unit) {
    icon = UrlModel().apply(init)
}
