/*
 * Image view that routes its drawable through RtlDrawableHelper.wrap, with a mirror flag and an
 * on/off flag read from a styled attribute array. Both the init block and the setImageDrawable
 * override apply the wrap while autoRtlEnabled is true. Detaching goes through
 * AVDmtAutoRTLImageViewDetachHook, which calls back into callSuperOnDetached and then reports to
 * ViewHook.
 */
package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.ss.android.ugc.tools.view.widget.AVAutoRTLImageView

/**
 * Image view whose drawable is passed through [RtlDrawableHelper.wrap]
 * unless auto RTL is turned off in its attributes.
 */
class AVDmtAutoRTLImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AVAutoRTLImageView(context, attrs, defStyleAttr) {

    private var rtlMirror = false
    private var autoRtlEnabled = true

    init {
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
            rtlMirror = a.getBoolean(27, false)
            autoRtlEnabled = a.getBoolean(6, true)
            a.recycle()
        }
        // Any setImageDrawable call made while the superclass constructor runs sees autoRtlEnabled
        // as false, since property initializers have not run yet. This line passes the current
        // drawable back through the override once the flags are set.
        if (autoRtlEnabled) {
            setImageDrawable(RtlDrawableHelper.wrap(drawable, rtlMirror))
        }
    }

    fun callSuperOnDetached() {
        super.onDetachedFromWindow()
    }

    /**
     * The framework detach handling runs only because the hook calls callSuperOnDetached; without
     * that call it would be skipped.
     */
    override fun onDetachedFromWindow() {
        AVDmtAutoRTLImageViewDetachHook.dispatchDetach(this)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        var d = drawable
        if (autoRtlEnabled) {
            d = RtlDrawableHelper.wrap(d, rtlMirror)
        }
        super.setImageDrawable(d)
    }
}
