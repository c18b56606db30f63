package com.ss.android.ugc.aweme.sticker.storage

import android.content.Context
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

/** The sticker panel's fixed settings. */
object StickerConfig {
    /**
     * The tabs a sticker panel shows before the effect platform's own: the user's favourites and
     * the hot stickers.
     */
    object DefaultTabConfig {
        @JvmStatic
        fun getDefaultEffectCategory(context: Context): List<EffectCategoryModel> =
            listOf(EffectCategoryModel().apply {
                id = FAVORITE_KEY
                key = FAVORITE_KEY
                name = context.getString(R.string.sticker_favorite)
            }, EffectCategoryModel().apply {
                id = HOT_KEY
                key = HOT_KEY
                name = context.getString(R.string.sticker_tab_hot)
                setDefault(true)
            })

        const val HOT_KEY = "hot"
        const val FAVORITE_KEY = "sticker_category:favorite"
    }
}
