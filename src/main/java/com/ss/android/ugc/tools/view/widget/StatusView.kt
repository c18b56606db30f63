package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view over a screen that shows its loading, empty or error status; the record host hands it out.
 */
class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
