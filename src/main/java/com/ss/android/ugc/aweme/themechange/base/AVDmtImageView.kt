package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of the theme-aware panels; its detach is reported through the detach hook.
 */
open class AVDmtImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun callSuperOnDetached() {
        super.onDetachedFromWindow()
    }

    override fun onDetachedFromWindow() {
        AVDmtImageViewDetachHook.dispatchDetach(this)
    }
}
