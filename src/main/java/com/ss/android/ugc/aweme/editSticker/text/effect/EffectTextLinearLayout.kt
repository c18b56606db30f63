package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of an effect text template's text fields (EffectEditText, set up by
 * LayoutParamsConfigurer); editable tells whether they take input.
 */
class EffectTextLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var editable: Boolean = false
}
