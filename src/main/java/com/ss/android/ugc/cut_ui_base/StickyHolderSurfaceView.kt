package com.ss.android.ugc.cut_ui_base

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/** The surface the template player draws on (the text editor moves and scales it). */
class StickyHolderSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs)
