/*
 * Frame layout that takes its background from RtlDrawableHelper.obtainBackground when that returns
 * a drawable, otherwise keeping the inherited background.
 */
package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class AVDmtPanelFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        RtlDrawableHelper.obtainBackground(context, attrs)?.let { background = it }
    }
}
