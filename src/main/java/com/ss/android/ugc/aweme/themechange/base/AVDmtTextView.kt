package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.util.AttributeSet
import com.bytedance.ies.dmt.ui.widget.DmtTextView

/** Text view of the theme-aware panels (the editor's music panel buttons). */
open class AVDmtTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DmtTextView(context, attrs, defStyleAttr)
