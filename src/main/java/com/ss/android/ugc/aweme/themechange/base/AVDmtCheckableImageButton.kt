/*
 * Image button that keeps one drawable for the checked state and one for the unchecked state, both
 * read from attributes and wrapped once at construction. The unchecked one is shown first, and
 * toggle swaps between the stored pair after the state flips. Detaching goes through
 * AVDmtCheckableImageButtonDetachHook, which calls callSuperOnDetached and then ViewHook.onDetach.
 */
package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.internal.CheckableImageButton

/**
 * Checkable image button whose checked and unchecked drawables are passed through
 * [RtlDrawableHelper.wrap] unless auto RTL is turned off in its attributes.
 */
class AVDmtCheckableImageButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    CheckableImageButton(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private var checkedDrawable: Drawable? = null
    private var uncheckedDrawable: Drawable? = null
    private var autoRtlEnabled = true

    init {
        // Without attrs both drawables stay null and no image is set here, so a later toggle sets
        // a null image.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    2130772200, 2130772292, 2130772400, 2130772561, 2130772623, 2130772656, 2130772747,
                    2130772748, 2130772749, 2130772750, 2130772755, 2130772756, 2130772757, 2130772758, 2130772759,
                    2130772760, 2130772761, 2130772762, 2130772778, 2130772779, 2130772780, 2130772782, 2130772809,
                    2130772913, 2130772929, 2130773027, 2130773039, 2130773054, 2130773059, 2130773079, 2130773080,
                    2130773241, 2130773290, 2130773293, 2130773317, 2130773318, 2130773469, 2130773548, 2130773555,
                    2130773559, 2130773568, 2130773571, 2130773584, 2130773597, 2130773779, 2130773784, 2130773785
                )
            )
            val rtlMirror = a.getBoolean(27, false)
            autoRtlEnabled = a.getBoolean(6, true)
            checkedDrawable = a.getDrawable(33)
            uncheckedDrawable =
                a.getDrawable(44)
            a.recycle()
            if (autoRtlEnabled) {
                checkedDrawable = RtlDrawableHelper.wrap(checkedDrawable, rtlMirror)
                uncheckedDrawable = RtlDrawableHelper.wrap(uncheckedDrawable, rtlMirror)
            }
            // Shows the unchecked drawable at construction without consulting isChecked.
            super.setImageDrawable(uncheckedDrawable)
        }
    }

    fun callSuperOnDetached() {
        super.onDetachedFromWindow()
    }

    /**
     * Detach handling runs through the hook, which calls callSuperOnDetached.
     */
    override fun onDetachedFromWindow() {
        AVDmtCheckableImageButtonDetachHook.dispatchDetach(this)
    }

    override fun toggle() {
        super.toggle()
        // super.toggle has already flipped isChecked, so this picks the drawable for the new
        // state. The stored drawables are reused without being wrapped again.
        val drawable = if (isChecked) checkedDrawable else uncheckedDrawable
        super.setImageDrawable(drawable)
    }
}
