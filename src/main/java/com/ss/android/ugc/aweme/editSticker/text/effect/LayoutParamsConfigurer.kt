/*
 * Function object that prepares one inner EffectEditText for an EffectTextLinearLayout. It gives
 * the text wrap-content LinearLayout params with the config's four margins, applies the config,
 * clears the background and copies the layout's editable flag.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.view.ViewGroup
import android.widget.LinearLayout

import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextConfig
import com.ss.android.ugc.aweme.editSticker.utils.EditTextUtils

/**
 * Text LayoutParams config
 *
 */
class LayoutParamsConfigurer(private val layout: EffectTextLinearLayout) : ((EffectEditText, InnerEffectTextConfig) -> Unit) {

    override fun invoke(innerEditText: EffectEditText, config: InnerEffectTextConfig) {
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
                config.marginStart,
                config.marginTop,
                config.marginEnd,
                config.marginBottom
        )
        innerEditText.layoutParams = layoutParams
        innerEditText.setInnerTextConfig(config)
        innerEditText.background = null
        // Editability is read from the parent layout at call time, so every configured text
        // matches the layout's current flag.
        EditTextUtils.setEditable(innerEditText, layout.editable)
    }
}
