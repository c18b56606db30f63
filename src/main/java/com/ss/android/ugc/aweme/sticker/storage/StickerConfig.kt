package com.ss.android.ugc.aweme.sticker.storage

import android.content.Context
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

/** The sticker panel's fixed settings. */
object StickerConfig {
    /** The tabs a sticker panel shows before the effect platform has sent its own: the hot tab. */
    object DefaultTabConfig {
        @JvmStatic
        fun getDefaultEffectCategory(context: Context): List<EffectCategoryModel> =
            listOf(EffectCategoryModel().apply {
                id = HOT_KEY
                key = HOT_KEY
                name = context.getString(R.string.sticker_tab_hot)
                setDefault(true)
            })

        const val HOT_KEY = "hot"
    }
}
