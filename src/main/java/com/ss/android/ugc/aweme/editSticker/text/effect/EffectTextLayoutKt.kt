/*
 * Returns a copy of the layout config whose text configs are copies with textSize times scale,
 * truncated to Int (15 at 1.5 gives 22); the receiver's own list is left unmodified.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig

fun InnerEffectTextLayoutConfig.scaleTextSize(scale: Float): InnerEffectTextLayoutConfig {
    return copy(
        textConfigs = ArrayList<InnerEffectTextConfig>().apply {
            textConfigs.mapTo(this) {
                it.copy(textSize = (it.textSize * scale).toInt())
            }
        }
    )
}
