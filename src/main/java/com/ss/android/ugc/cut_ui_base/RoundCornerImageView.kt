/*
 * A rounded outline with the view's current size is set, and drawing is clipped to it.
 */
package com.ss.android.ugc.cut_ui_base

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/** An image clipped to rounded corners (4 dp). */
class RoundCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    init {
        // 4 dp in px; density 3 gives 12 px.
        val radius = 4 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            // Width and height are read each time the outline is built.
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        clipToOutline = true
        // The image fills the clipped area and is cropped, not letterboxed.
        scaleType = ScaleType.CENTER_CROP
    }
}
