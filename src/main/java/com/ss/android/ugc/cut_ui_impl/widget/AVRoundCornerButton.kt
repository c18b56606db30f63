/*
 * Sets its red rounded background, white text and clickability once in init, so each instance
 * looks the same.
 */
package com.ss.android.ugc.cut_ui_impl.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.ugc.cut_ui_base.DimenUtils
import com.ss.android.ugc.cut_ui_impl.BackgroundDrawables

/** A text button on a round-cornered red background. */
class AVRoundCornerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        // The last argument is 2 dp converted to pixels for this screen's density.
        background = BackgroundDrawables.createBackground(0, Color.parseColor("#FE2C55"), 0, DimenUtils.dp2px(context, 2f))
        setTextColor(Color.WHITE)
        // TextViews are not clickable by default, so this makes the view take touches and show a
        // pressed state.
        isClickable = true
    }
}
