package com.ss.android.ugc.aweme.shortvideo.edit

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One item of the edit page's toolbar: its icon, which the toolbar animates to draw attention to it,
 * and under it the label that names what the item does.
 */
class EditToolbarItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val imageView: ImageView = ImageView(context).also { addView(it) }

    /** White, as it stands on the dark edit page. */
    val textView: TextView = TextView(context).also { it.setTextColor(Color.WHITE); addView(it) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }
}
