package com.ss.ugc.effectplatform.model

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

/**
 * The effects of one panel (channel) as the platform answers them: the panel's version, its
 * effects and their categories (each naming its effects by id).
 */
data class EffectChannelModel(
    var version: String? = null,
    var panel: String? = null,
    var effects: List<Effect>? = null,
    var category: List<EffectCategoryModel>? = null
) {
    /**
     * An answer counts only when it names its version and lists its effects.
     */
    fun checkValued(): Boolean = version != null && effects != null
}
