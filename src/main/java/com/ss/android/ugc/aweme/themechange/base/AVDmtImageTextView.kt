/*
 * Stacks a remotely loaded icon above a text label, centred; callers set the icon URL and text,
 * and the selection state only recolours the label.
 */
package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * An icon over its label, as the theme-aware effect lists show an effect; the selected one's
 * label is highlighted.
 */
class AVDmtImageTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val iconView = SimpleDraweeView(context)
    private val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The icon is a 48dp square turned into pixels; at density 3.0 that is 144 px, and toInt
        // drops any fraction.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(iconView, LayoutParams(size, size))
        textView.setTextColor(Color.WHITE)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setIconUrl(url: String?) {
        iconView.setImageURI(url)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setSelectState(selected: Boolean) {
        // Deselecting returns the label to white, the colour init gives it, so the state can flip
        // back and forth.
        textView.setTextColor(if (selected) Color.parseColor("#FFFACE15") else Color.WHITE)
    }
}
