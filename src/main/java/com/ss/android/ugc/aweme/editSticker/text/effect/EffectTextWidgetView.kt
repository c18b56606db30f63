package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * One item of the effect text panel: its icon above its name. The builder sets the icon's size
 * (or, with fitContent, lets the view wrap it), its placeholder picture and whether the icon and
 * its background show; a selected item shows its name in white, others in grey.
 */
class EffectTextWidgetView(context: Context, build: Config.() -> Unit) : LinearLayout(context) {
    class Config {
        var fitContent = false
        var width = 0
        var height = 0
        var iconRes = 0
        var showBackground = false
        var showIcon = false
    }

    private val config = Config().apply(build)

    val imageView = SimpleDraweeView(context)

    var textView: TextView? = TextView(context)
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        if (config.iconRes != 0) imageView.setImageResource(config.iconRes)
        if (!config.showBackground) imageView.background = null
        imageView.visibility = if (config.showIcon) VISIBLE else GONE
        addView(imageView, LayoutParams(config.width, config.height))
        addView(textView, LayoutParams(if (config.fitContent) LayoutParams.WRAP_CONTENT else config.width, LayoutParams.WRAP_CONTENT))
        setCustomSelected(false)
    }

    fun setText(text: String?) {
        textView?.text = text
    }

    fun setCustomSelected(selected: Boolean) {
        isSelected = selected
        textView?.setTextColor(if (selected) Color.WHITE else Color.LTGRAY)
    }
}
