/*
 * A horizontal row of an icon then a title, built in code in init. Setters change the icon's
 * alpha, the title's text, colour and visibility, and the tab's background.
 */
package com.ss.android.ugc.aweme.infoSticker.category

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One category tab of the info sticker panel: an icon and a title, on a background that marks the
 * selected tab.
 */
class CategoryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconImgView = ImageView(context)

    private val textView = TextView(context)

    /**
     * Children are added in this order, so the icon sits left of the title; both wrap their
     * content.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconImgView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun getIconImgView(): ImageView = iconImgView

    /**
     * Replaces this tab view's own background; null removes it.
     */
    fun setParentBackground(drawable: Drawable?) {
        background = drawable
    }

    /**
     * Fades only the icon and leaves the title alone; 0 hides it, 1 is opaque.
     */
    fun setImageAlpha(alpha: Float) {
        iconImgView.alpha = alpha
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    /**
     * With View.GONE the title takes no space, leaving only the icon.
     */
    fun setTextVisibility(visibility: Int) {
        textView.visibility = visibility
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }
}
