package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig

/**
 * A styled text of the text effects: one [EffectEditText] a text config of its layout config (set up
 * by [LayoutParamsConfigurer]), laid out in a line in the config's orientation; the fields take input
 * only while [editable].
 */
class EffectTextLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var editable = true

    val editTextList = ArrayList<EffectTextItem>()

    /** Builds the fields again from [config]; null leaves the layout empty. */
    fun setInnerLayoutConfig(config: InnerEffectTextLayoutConfig?) {
        removeAllViews()
        editTextList.clear()
        config ?: return
        orientation = config.orientation
        rotation = config.rotation
        setPadding(config.paddingStart, config.paddingTop, config.paddingEnd, config.paddingBottom)
        val configurer = LayoutParamsConfigurer(this)
        for (textConfig in config.textConfigs) {
            val editText = EffectEditText(context)
            configurer(editText, textConfig)
            addView(editText)
            editTextList.add(EffectTextItem(editText))
        }
    }

    /** One field of the layout. */
    class EffectTextItem(val editText: EditText) {
        val textView: TextView
            get() = editText
    }
}
