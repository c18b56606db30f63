/*
 * drawableStateChanged runs on each press change, so the tint follows the finger.
 */
package com.ss.android.ugc.cut_ui_base

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/** An image button whose image darkens while it is pressed. */
class PressDarkImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs) {
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // SRC_ATOP puts 0x66-alpha black only over opaque pixels; release clears every color
        // filter.
        if (isPressed) setColorFilter(Color.argb(0x66, 0, 0, 0), PorterDuff.Mode.SRC_ATOP) else clearColorFilter()
    }
}
