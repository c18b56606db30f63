package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig

/**
 * A styled text of the text effects: one text field a text config of its layout config, laid out
 * in a line in the config's orientation; the fields take input only while [editable].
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
        for (textConfig in config.textConfigs) {
            val editText = EditText(context)
            editText.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(textConfig.marginStart, textConfig.marginTop, textConfig.marginEnd, textConfig.marginBottom)
            }
            editText.setPadding(textConfig.paddingStart, textConfig.paddingTop, textConfig.paddingEnd, textConfig.paddingBottom)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textConfig.textSize.toFloat())
            editText.setTextColor(textConfig.textColorStart)
            editText.gravity = textConfig.gravity
            if (textConfig.maxLine > 0) editText.maxLines = textConfig.maxLine
            editText.minWidth = textConfig.minWidth
            editText.minHeight = textConfig.minHeight
            editText.background = null
            editText.isFocusable = editable
            editText.isFocusableInTouchMode = editable
            editText.isCursorVisible = editable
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
