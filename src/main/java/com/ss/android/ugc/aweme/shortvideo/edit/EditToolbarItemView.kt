package com.ss.android.ugc.aweme.shortvideo.edit

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/** One item of the edit page's toolbar: its icon, which the toolbar animates to draw attention to it. */
class EditToolbarItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val imageView: ImageView = ImageView(context).also { addView(it) }
}
