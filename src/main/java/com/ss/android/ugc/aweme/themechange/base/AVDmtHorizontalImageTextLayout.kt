package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An icon beside its label in one row, as the theme-aware panels show an entry. With colour change
 * on, the label follows the panel's theme (dark on light); off, it stays white.
 */
class AVDmtHorizontalImageTextLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val imageView = ImageView(context)
    private val textView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        textView.setTextColor(Color.WHITE)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    /** The label's size in sp. */
    fun setTextSize(size: Int) {
        textView.textSize = size.toFloat()
    }

    fun setChangeColor(changeColor: Boolean) {
        textView.setTextColor(if (changeColor) Color.BLACK else Color.WHITE)
    }

    fun setImageRes(resId: Int) {
        imageView.setImageResource(resId)
    }
}
