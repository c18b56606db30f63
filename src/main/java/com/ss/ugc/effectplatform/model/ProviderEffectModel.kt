package com.ss.ugc.effectplatform.model

/**
 * A page of effects served by an outside provider (a GIF search and the like).
 */
data class ProviderEffectModel(
    var sticker_list: List<Effect>? = null,
    var has_more: Boolean = false,
    var cursor: Int = 0
)
